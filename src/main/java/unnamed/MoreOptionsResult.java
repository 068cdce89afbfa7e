package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Arguments the login screen provides to its more-options dialog: action re-encrypts the device
 * secret with a user name, a password and a result callback; the re-encrypt option hands it on to
 * its own dialog.
 */
public final class MoreOptionsResult implements ArgumentsMarker {
    public final Function3 action;

    public MoreOptionsResult(Function3 action) {
        this.action = action;
    }
}
