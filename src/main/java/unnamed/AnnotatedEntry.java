package unnamed;

import java.util.UUID;

/**
 * One row of the rules table (see RowModel for the meaning of the fields). An id of 0 lets the
 * database choose it on insert.
 */
public final class AnnotatedEntry {
    public final long id;
    public final RuleOperation operation;
    public final String directory;
    public final String pattern;
    public final UUID definition;

    public AnnotatedEntry(long id, RuleOperation operation, String directory, String pattern, UUID definition) {
        this.id = id;
        this.operation = operation;
        this.directory = directory;
        this.pattern = pattern;
        this.definition = definition;
    }
}
