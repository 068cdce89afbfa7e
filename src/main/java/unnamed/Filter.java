package unnamed;

/**
 * A filter of the paths listed on the dataset entry details screen (see
 * DatasetMetadataAdapter.applyFilters): a path stays listed only when every active filter accepts
 * it.
 */
public abstract class Filter {
}
