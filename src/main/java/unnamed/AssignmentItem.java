package unnamed;

/**
 * An active schedule: a stored id and the assignment it runs.
 */
public final class AssignmentItem {
    public final long id;
    public final AssignmentField assignment;

    public AssignmentItem(long id, AssignmentField assignment) {
        this.id = id;
        this.assignment = assignment;
    }
}
