/*
 * Continuation that runs its stored action and returns null. The two constructors set kind to 0 or
 * 1 and keep only the action; both kinds behave the same.
 */
package unnamed;

import java.util.List;

public final class ReceiverFunction implements Continuation2 {
    public final int kind;
    public final TypeElement action;

    public ReceiverFunction(TypeOwner typeOwner, TypeList typeList, TypeElement typeElement, List list, boolean flag) {
        this.kind = 1;
        this.action = typeElement;
    }

    @Override // unnamed.Continuation2
    public final Object invoke(Object obj) {
        int i = this.kind;
        // A non-TypeCheckerFlags argument throws ClassCastException, and a null one throws at the
        // getClass check before the action runs.
        TypeCheckerFlags typeCheckerFlags = (TypeCheckerFlags) obj;
        switch (i) {
            case 0:
                typeCheckerFlags.getClass();
                this.action.invoke();
                return null;
            default:
                typeCheckerFlags.getClass();
                this.action.invoke();
                return null;
        }
    }

    public ReceiverFunction(TypeList typeList, TypeElement typeElement, List list, boolean flag) {
        this.kind = 0;
        this.action = typeElement;
    }
}
