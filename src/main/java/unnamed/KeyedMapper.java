package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Maps the arguments a parent fragment provides under key to the type a dialog expects. Kind 18:
 * the pull-device-secret dialog's PullDeviceSecretArguments.
 */
public final class KeyedMapper implements Function1 {
    public final int kind;
    public final String key;

    public KeyedMapper(int kind, String key) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public Object invoke(Object arguments) {
        if (arguments instanceof PullDeviceSecretArguments) {
            return arguments;
        }
        throw new IllegalArgumentException("Unexpected arguments provided under key [" + key + "]: [" + arguments + "]");
    }
}
