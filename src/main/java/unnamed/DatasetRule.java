package unnamed;

import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Rules of a known dataset definition.
 */
public final class DatasetRule extends RuleReference {
    public DatasetRule(DatasetDefinition value) {
        super(value);
    }
}
