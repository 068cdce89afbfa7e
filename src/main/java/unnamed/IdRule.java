package unnamed;

import java.util.UUID;

/**
 * Rules of a definition known only by its id (no definition with that id is loaded).
 */
public final class IdRule extends RuleReference {
    public IdRule(UUID value) {
        super(value);
    }
}
