/*
 * Restores a StatefulComponent's saved state by attaching the host's saved-state controller and
 * state handles, then restoring the controller from the "registryState" bundle inside
 * host.savedState, or from null when nothing was saved.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentStateRestorer {

    public final StatefulComponent host;

    public FragmentStateRestorer(StatefulComponent host) {
        this.host = host;
    }

    public final void restoreState() {
        host.savedStateController.attach();
        CommonUtils.attachStateHandles(host);

        final Bundle savedState = host.savedState;
        final Bundle registryState =
                savedState != null ? savedState.getBundle("registryState") : null;

        host.savedStateController.restore(registryState);
    }
}
