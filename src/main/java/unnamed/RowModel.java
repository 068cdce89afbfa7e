package unnamed;

import java.util.Objects;
import java.util.UUID;

/**
 * A backup rule: include or exclude the files under directory that match pattern, for one
 * dataset definition or, with a null definition, for all of them. An id of 0 is a rule not yet
 * stored.
 */
public final class RowModel {
    public final long id;
    public final RuleOperation operation;
    public final String directory;
    public final String pattern;
    public final UUID definition;

    public RowModel(long id, RuleOperation operation, String directory, String pattern, UUID definition) {
        this.id = id;
        this.operation = operation;
        this.directory = directory;
        this.pattern = pattern;
        this.definition = definition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RowModel)) return false;
        RowModel rule = (RowModel) other;
        return id == rule.id && operation.equals(rule.operation) && directory.equals(rule.directory)
                && pattern.equals(rule.pattern) && Objects.equals(definition, rule.definition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, operation, directory, pattern, definition);
    }

    @Override
    public String toString() {
        return "Rule(id=" + id + ", operation=" + operation + ", directory=" + directory + ", pattern=" + pattern
                + ", definition=" + definition + ")";
    }
}
