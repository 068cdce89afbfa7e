/*
 * Holds a key length in bytes and refuses lengths below 16. Equality, hashing and the printed form
 * depend only on that length, together with a fixed IV size of 12.
 */
package unnamed;

public final class EncryptionSecretConfig {
  public final int keySize;

    public EncryptionSecretConfig(int keyLength) {
        keySize = keyLength;
        if (keyLength < 16) {
            Logger.fail("key must not be smaller than 16 bytes");
            throw null;
        } else {
            return;
        }
    }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
          return true;
      } else if (other instanceof EncryptionSecretConfig) {
          EncryptionSecretConfig secConf = (EncryptionSecretConfig) other;
          return this.keySize == secConf.keySize;
      } else {
          return false;
      }
  }

  @Override
  public final String toString() {
    return StringBuilderUtil.concat(keySize, "EncryptionSecretConfig(keySize=", ", ivSize=12)");
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns its argument, so a keySize of 16 hashes to 16*31 + 12 = 508.
    int result = Integer.hashCode(keySize) * 31;
    return Integer.hashCode(12) + result;
  }
}
