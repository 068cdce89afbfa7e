package unnamed;

import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl;
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase_Impl;
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase_Impl;

/**
 * Builds the DAO of one of the app's Room databases (argument): kind 0 the active schedules',
 * kind 18 the local schedules', any other kind (23) the rules'.
 */
public final class DatabaseDaoTask implements Task {
    public final int kind;
    public final Object argument;

    public DatabaseDaoTask(final int kind, final Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0: {
                return new ActiveScheduleDaoImpl((ActiveScheduleEntityDatabase_Impl) argument);
            }
            case 18: {
                return new LocalScheduleDaoImpl((LocalScheduleEntityDatabase_Impl)argument);
            }
            default: {
                return new RuleDaoImpl((RuleEntityDatabase_Impl)argument);
            }
        }
    }
}
