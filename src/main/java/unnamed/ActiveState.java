/*
 * Shared ACTIVE instance of a State whose text form is "Active".
 */
package unnamed;

public final class ActiveState implements State {
	public static final ActiveState ACTIVE = new ActiveState();

	@Override
	public final String toString() {
		return "Active";
	}
}
