package unnamed;

public interface Operation extends Task {
}
