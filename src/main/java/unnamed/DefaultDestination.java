package unnamed;

/**
 * Recovery destination that puts each entity back at its original path.
 */
public final class DefaultDestination extends Destination {
    public static final DefaultDestination INSTANCE = new DefaultDestination();

    private DefaultDestination() {
    }

    @Override
    public String toString() {
        return "Default";
    }
}
