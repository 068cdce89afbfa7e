package unnamed;

/**
 * Filter keeping only the paths whose entity is new or updated in the entry.
 */
public final class NewOrUpdatedFilter extends Filter {
    public static final NewOrUpdatedFilter INSTANCE = new NewOrUpdatedFilter();
}
