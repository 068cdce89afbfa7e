/*
 * Builds four shared TextDirectionHeuristic instances once at class load, one for each pairing of
 * TypeCache.INSTANCE or null with true or false.
 */
package unnamed;

public abstract class OptionsHolder {
    public static final TextDirectionHeuristic keyTrue;
    public static final TextDirectionHeuristic keyFalse;
    public static final TextDirectionHeuristic nullKeyTrue;
    public static final TextDirectionHeuristic nullKeyFalse;

    static {
        keyTrue = new TextDirectionHeuristic(TypeCache.INSTANCE, true);
        keyFalse = new TextDirectionHeuristic(TypeCache.INSTANCE, false);
        nullKeyTrue = new TextDirectionHeuristic(null, true);
        nullKeyFalse = new TextDirectionHeuristic(null, false);
    }
}
