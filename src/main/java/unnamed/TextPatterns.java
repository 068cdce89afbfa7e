package unnamed;

public abstract class TextPatterns {
    /**
     * The pattern text matches one character that is neither a Unicode letter nor a digit.
     */
    public static final Headers nonAlphanumericPattern = new Headers("[^\\p{L}\\p{Digit}]");

    public static final String contextReceiverName = "$context_receiver";
}
