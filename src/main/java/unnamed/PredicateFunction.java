/*
 * One callback class with two behaviors chosen by kind. Kind 0 asks a MatchList receiver to find
 * the stored PackageView. Any other kind tests whether a PackageView receiver has non-empty
 * content and a parent equal to the stored view.
 */
package unnamed;

public final class PredicateFunction implements ActionCallback {
    public final int kind;
    public final PackageView argument;
    public PredicateFunction(PackageView argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }
    @Override
    public final Object apply(Object receiver) {
        switch (this.kind) {
            case 0: {
                MatchList list = (MatchList)receiver;
                PackageView match = this.argument;
                list.getClass();
                return list.findMatch(match);
            }
            default: {
                PackageView at = (PackageView)receiver;
                PackageView path = this.argument;
                // getClass throws NullPointerException on a null receiver before its fields are
                // read.
                at.getClass();
                return at.content.isEmpty() == false && at.parent().equals(path);
            }
        }
    }
}
