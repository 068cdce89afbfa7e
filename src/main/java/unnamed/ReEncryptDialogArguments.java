package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Arguments of the re-encrypt device secret dialog (registered by the login more-options dialog as
 * MoreOptionsReEncryptDialogFragment): action re-encrypts the device secret with a user name, a
 * password and a result callback.
 */
public final class ReEncryptDialogArguments implements ArgumentsMarker {
    public final Function3 action;

    public ReEncryptDialogArguments(Function3 action) {
        this.action = action;
    }
}
