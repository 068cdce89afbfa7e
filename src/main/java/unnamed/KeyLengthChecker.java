package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;

public abstract class KeyLengthChecker
{
    public static final AppLogger LOGGER = LogProvider.forClass(KeyLengthChecker.class);

    /**
     * Cipher.getMaxAllowedKeyLength reports bits, so the expected length goes through toBits
     * before the comparison. An algorithm the provider does not know counts as unsupported and
     * returns false.
     */
    public static boolean isKeyLengthSupported(final int expectedKeyLength, final String algorithm) {
        final int keyLengthBits = DateFormats.toBits(expectedKeyLength);
        try {
            final int maxAllowedKeyLength = Cipher.getMaxAllowedKeyLength(algorithm);
            final boolean supported = keyLengthBits <= maxAllowedKeyLength;
            if (!supported) {
                KeyLengthChecker.LOGGER.log("max allowed key length for {} is {}", (Object)algorithm, (Object)maxAllowedKeyLength);
            }
            return supported;
        }
        catch (final NoSuchAlgorithmException ex) {
            KeyLengthChecker.LOGGER.log("Unknown/unsupported algorithm, {} {}", (Object)algorithm, (Object)ex);
            return false;
        }
    }
}
