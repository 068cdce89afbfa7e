/*
 * Shared constants: a regex matching any single character that is neither a letter nor a digit in
 * any script, and the name string $context_receiver.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class TextPatterns {
    public static final Regex nonAlphanumericPattern = new Regex("[^\\p{L}\\p{Digit}]");

    public static final String contextReceiverName = "$context_receiver";
}
