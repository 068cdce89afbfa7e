package unnamed;

/**
 * Recovery tracker message: load the persisted states.
 */
public final class LoadState extends ControlMessage {
    public static final LoadState INSTANCE = new LoadState();

    private LoadState() {
    }
}
