package unnamed;

/**
 * An analytics failure to record: a short "Type - message" name and its stack trace.
 */
public final class FailureUpdate {
    public final String name;
    public final String payload;

    public FailureUpdate(String name, String payload) {
        this.name = name;
        this.payload = payload;
    }
}
