/*
 * Stateless filter kind, used through its single shared INSTANCE.
 */
package unnamed;

public final class FilesOnlyFilter extends Filter {
	public static final FilesOnlyFilter INSTANCE = new FilesOnlyFilter();
}
