package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a rules page does with a rule made in one of its dialogs: kind 0 gets the rule of the
 * add-rule form, kind 1 a rule made in the rule tree; either is added with the page's create action.
 */
public final class DialogCallback implements Function1 {
    public final RulesListState state;
    public final int kind;

    public DialogCallback(RulesListState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        state.createAction.invoke((RowModel) argument);
        return Unit.INSTANCE;
    }
}
