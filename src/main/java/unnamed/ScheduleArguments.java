/*
 * Carries a possibly null schedule and the callback for actions on it. Equality, hash code and
 * toString are built from both fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import stasis.client_android.lib.model.server.schedules.Schedule;

public final class ScheduleArguments implements ArgumentsMarker {
    public final Schedule currentSchedule;
    public final Function1 onScheduleActionRequested;

    public ScheduleArguments(Schedule schedule, Function1 actionCallback) {
        this.currentSchedule = schedule;
        this.onScheduleActionRequested = actionCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScheduleArguments) {
                ScheduleArguments other = (ScheduleArguments) obj;
                // The schedule is compared null-safely, but the callback is compared with equals
                // and must be non-null.
                if (Objects2.areEqual(this.currentSchedule, other.currentSchedule) && this.onScheduleActionRequested.equals(other.onScheduleActionRequested)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Schedule schedule = this.currentSchedule;
        // A null schedule counts as 0. For example, the hash is then just the callback's hash.
        int result = (schedule == null ? 0 : schedule.hashCode()) * 31;
        return this.onScheduleActionRequested.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Arguments(currentSchedule=" + this.currentSchedule + ", onScheduleActionRequested=" + this.onScheduleActionRequested + ")";
    }
}
