package unnamed;

/**
 * One action offered in the entry actions dialog (EntryActionsDialog): its icon, name and
 * description, what it does, and an optional colour resource for its icon and name (null: the
 * dialog's default text colour).
 */
public final class ContextAction {
    public final int icon;
    public final String name;
    public final String description;
    public final Task action;
    public final Integer color;

    public ContextAction(int icon, String name, String description, Task action, Integer color) {
        this.icon = icon;
        this.name = name;
        this.description = description;
        this.action = action;
        this.color = color;
    }
}
