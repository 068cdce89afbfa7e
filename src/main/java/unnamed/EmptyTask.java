package unnamed;

public final class EmptyTask extends Filter {
	public static final EmptyTask INSTANCE = new EmptyTask();
}
