package unnamed;

/**
 * The definition a set of rules belongs to: the definition itself when it is known (DatasetRule),
 * or only its id when no definition with that id is known (IdRule). value holds either.
 */
public abstract class RuleReference {
    public final Object value;

    protected RuleReference(Object value) {
        this.value = value;
    }
}
