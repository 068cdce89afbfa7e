package unnamed;

/**
 * An entry shown in a form, ordered by name (MultiComparator kind 16).
 */
public interface FormEntry {
    String getName();
}
