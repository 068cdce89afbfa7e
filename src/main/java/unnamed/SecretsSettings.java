package unnamed;

/**
 * The stored secrets settings of this device: how the encryption and authentication secrets are
 * derived from the user's password (size, iterations, salt prefix; authentication derivation may
 * be off) and the key sizes of file, metadata and device secret encryption.
 */
public final class SecretsSettings {
    public final int derivationEncryptionSecretSize;
    public final int derivationEncryptionIterations;
    public final String derivationEncryptionSaltPrefix;
    public final boolean derivationAuthenticationEnabled;
    public final int derivationAuthenticationSecretSize;
    public final int derivationAuthenticationIterations;
    public final String derivationAuthenticationSaltPrefix;
    public final int encryptionFileKeySize;
    public final int encryptionMetadataKeySize;
    public final int encryptionDeviceSecretKeySize;

    public SecretsSettings(
            int derivationEncryptionSecretSize, int derivationEncryptionIterations, String derivationEncryptionSaltPrefix,
            boolean derivationAuthenticationEnabled, int derivationAuthenticationSecretSize, int derivationAuthenticationIterations,
            String derivationAuthenticationSaltPrefix, int encryptionFileKeySize, int encryptionMetadataKeySize, int encryptionDeviceSecretKeySize) {
        this.derivationEncryptionSecretSize = derivationEncryptionSecretSize;
        this.derivationEncryptionIterations = derivationEncryptionIterations;
        this.derivationEncryptionSaltPrefix = derivationEncryptionSaltPrefix;
        this.derivationAuthenticationEnabled = derivationAuthenticationEnabled;
        this.derivationAuthenticationSecretSize = derivationAuthenticationSecretSize;
        this.derivationAuthenticationIterations = derivationAuthenticationIterations;
        this.derivationAuthenticationSaltPrefix = derivationAuthenticationSaltPrefix;
        this.encryptionFileKeySize = encryptionFileKeySize;
        this.encryptionMetadataKeySize = encryptionMetadataKeySize;
        this.encryptionDeviceSecretKeySize = encryptionDeviceSecretKeySize;
    }
}
