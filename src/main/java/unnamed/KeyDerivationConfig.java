/*
 * Immutable settings for deriving a key: secret length in bytes, iteration count and a salt
 * prefix, rejected at construction when below fixed minimums, with value equality over all three
 * fields.
 */
package unnamed;

public final class KeyDerivationConfig {
    public final int secretSize;
    public final int iterations;
    public final String saltPrefix;

    public KeyDerivationConfig(
            String saltPrefix,
            int secretSize,
            int iterations
    ) {
        // Fields are set before validation; a config with secretSize 15 or iterations 99999 never
        // finishes construction, because each failed check ends in ArgumentChecks.check or, if
        // that returns, throw null.
        this.secretSize = secretSize;
        this.iterations = iterations;
        this.saltPrefix = saltPrefix;

        if (secretSize < 16) {
            ArgumentChecks.check("secret must not be smaller than 16 bytes");
            throw null;
        }

        if (iterations < 100000) {
            ArgumentChecks.check("iterations must not be fewer than 100k");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof KeyDerivationConfig) {
                KeyDerivationConfig other = (KeyDerivationConfig) o;

                // saltPrefix is compared with equals, so a null prefix makes this throw
                // NullPointerException unless the other object is this same instance.
                return this.secretSize == other.secretSize &&
                        this.iterations == other.iterations &&
                        this.saltPrefix.equals(other.saltPrefix);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.secretSize) * 31;
        int f = Formatter2.combine(this.iterations, i, 31);
        return this.saltPrefix.hashCode() + f;
    }

    @Override
    public final String toString() {
        return StringUtils.wrap(
                new StringBuilder().append("EncryptionKeyDerivationConfig(secretSize=")
                        .append(this.secretSize)
                        .append(", iterations=")
                        .append(this.iterations)
                        .append(", saltPrefix="),
                this.saltPrefix,
                ")"
        );
    }
}
