package unnamed;

/**
 * A fragment that provides arguments to its dialogs: each dialog finds its values in the provider's
 * store under the id given in the dialog's arguments.
 */
public interface ArgumentProvider {
    ProvidedArguments providedArguments();
}
