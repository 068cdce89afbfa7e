package unnamed;

/**
 * Filter keeping only the paths that contain a name.
 */
public final class NameFilter extends Filter {
    public final String name;

    public NameFilter(String name) {
        this.name = name;
    }
}
