package unnamed;

/**
 * Holds key data, its parameters and a version; each field is set once.
 */
public final class ConfigBundle {
   public final KeyData keyData;
   public final KeyParameters parameters;
   public final int version;

    public ConfigBundle(KeyData data, KeyParameters params, int version) {
        keyData = data;
        parameters = params;
        this.version = version;
    }
}
