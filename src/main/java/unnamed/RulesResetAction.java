package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.collections.MapsKt;

import stasis.client_android.activities.fragments.rules.RulesFragment;

/**
 * Resets the rules screen's rules to the defaults: records the event, then starts the reset in the
 * fragment's scope. (Moved out of the merged DialogActionFunction, its case 2.)
 */
public final class RulesResetAction implements Task {
    public final Object dialogHost;
    public final Object argument;
    public final Object payload;

    public RulesResetAction(Navigator dialogHost, RulesFragment argument, Context payload) {
        this.dialogHost = dialogHost;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        Unit unit = Unit.INSTANCE;
        Navigator navigator = (Navigator) dialogHost;
        RulesFragment rulesFragment = (RulesFragment) argument;
        Context context1 = (Context) payload;
        String eventName = "reset_rules";
        java.util.Map parameters = MapsKt.emptyMap();
        // The event is tracked with no parameters, before the reset starts.
        navigator.analytics.recordEvent(eventName, parameters);
        // The reset runs asynchronously in a scope taken from the fragment, so execute
        // returns before it finishes.
        MathUtils.launch(FragmentScope.scopeOf(rulesFragment), null, new RulesResetTask(rulesFragment, context1, null, 17), 3);
        return unit;
    }
}
