package unnamed;

/**
 * Single shared instance; the class adds nothing of its own to DateFormats.
 */
public final class EmptyLoader extends DateFormats {
    public static final EmptyLoader INSTANCE = new EmptyLoader();
}
