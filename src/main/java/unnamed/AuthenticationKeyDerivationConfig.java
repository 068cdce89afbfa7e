/*
 * Immutable settings for deriving an authentication key: secret size in bytes, iteration count,
 * salt prefix and an enabled flag. Equality compares all four values.
 */
package unnamed;

public final class AuthenticationKeyDerivationConfig {
    public final boolean enabled;
    public final int iterations;
    public final String saltPrefix;
    public final int secretSize;

    public AuthenticationKeyDerivationConfig(int secretSize, int iterations, String saltPrefix, boolean enabled) {
        this.enabled = enabled;
        this.secretSize = secretSize;
        this.iterations = iterations;
        this.saltPrefix = saltPrefix;
        // Fields are assigned before validation, but a secret under 16 bytes or fewer than 100000
        // iterations logs an error and throws, so no such config leaves the constructor. The size
        // is checked first, so input failing both checks reports only the size. Exactly 16 and
        // exactly 100000 pass.
        if (secretSize < 16) {
            Logger.error("secret must not be smaller than 16 bytes");
            throw null;
        } else if (iterations < 100000) {
            Logger.error("iterations must not be fewer than 100k");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticationKeyDerivationConfig)) {
            return false;
        }
        AuthenticationKeyDerivationConfig authenticationKeyDerivationConfig = (AuthenticationKeyDerivationConfig) obj;
        if (this.enabled != authenticationKeyDerivationConfig.enabled || this.secretSize != authenticationKeyDerivationConfig.secretSize || this.iterations != authenticationKeyDerivationConfig.iterations || !this.saltPrefix.equals(authenticationKeyDerivationConfig.saltPrefix)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains FipsStatus.combine over enabled, secretSize and iterations with 31, then adds the
        // salt prefix hash. A null saltPrefix makes this method and equals throw.
        return this.saltPrefix.hashCode() + FipsStatus.combine(this.iterations, FipsStatus.combine(this.secretSize, Boolean.hashCode(this.enabled) * 31, 31), 31);
    }

    public final String toString() {
        return "AuthenticationKeyDerivationConfig(enabled=" + this.enabled + ", secretSize=" + this.secretSize + ", iterations=" + this.iterations + ", saltPrefix=" + this.saltPrefix + ")";
    }
}
