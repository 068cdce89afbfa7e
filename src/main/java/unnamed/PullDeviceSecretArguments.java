package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Arguments the settings screen provides to the pull-device-secret dialog: pullSecret takes the
 * local password, the remote password (null when it is the same as the local one) and a function
 * that gets the outcome (a Try).
 */
public final class PullDeviceSecretArguments implements ArgumentsMarker {
    public final Function3 pullSecret;

    public PullDeviceSecretArguments(Function3 pullSecret) {
        this.pullSecret = pullSecret;
    }
}
