/*
 * No-op base for Listener, so subclasses override only the callbacks they need.
 */
package unnamed;

public abstract class SimpleEventListener implements Listener {
	@Override
	public void onAttached(Event x) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onChanged(Event x) {
	}

	@Override
	public void onRemoved(Event x) {
	}
}
