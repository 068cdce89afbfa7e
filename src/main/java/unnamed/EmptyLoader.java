package unnamed;

/**
 * Single shared instance; the class adds nothing of its own to RuleOperation (it is the include operation).
 */
public final class EmptyLoader extends RuleOperation {
    public static final EmptyLoader INSTANCE = new EmptyLoader();
}
