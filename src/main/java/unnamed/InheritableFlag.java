package unnamed;

public final class InheritableFlag extends Command2 {
    public static final InheritableFlag INHERITED = new InheritableFlag("inherited", false);

    public InheritableFlag(String name, boolean flag) {
        super(name, flag);
    }
}
