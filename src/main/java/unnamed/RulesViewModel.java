package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl;

/**
 * View model of the backup rules kept on this device (the rules table).
 */
public final class RulesViewModel extends AndroidViewModel {
    public final RuleDaoImpl dao;

    public RulesViewModel(Application application) {
        super(application);
        this.dao = RuleEntityDatabase_Impl.getInstance(application).dao();
    }
}
