/*
 * Reports whether the JCE policy allows a key of a given size for an algorithm, and logs at debug
 * level when it does not.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import org.jose4j.lang.ByteUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class KeyLengthChecker
{
    public static final Logger LOGGER = LoggerFactory.getLogger(KeyLengthChecker.class);

    public static boolean isKeyLengthSupported(final int expectedKeyLength, final String algorithm) {
        // Converts the byte length to bits, so 32 bytes become 256 and are compared with the
        // cipher's maximum in bits.
        final int keyLengthBits = ByteUtil.bitLength(expectedKeyLength);
        try {
            final int maxAllowedKeyLength = Cipher.getMaxAllowedKeyLength(algorithm);
            final boolean supported = keyLengthBits <= maxAllowedKeyLength;
            if (!supported) {
                KeyLengthChecker.LOGGER.debug("max allowed key length for {} is {}", (Object)algorithm, (Object)maxAllowedKeyLength);
            }
            return supported;
        }
        catch (final NoSuchAlgorithmException ex) {
            // An algorithm name the provider does not know counts as unsupported instead of
            // raising the exception.
            KeyLengthChecker.LOGGER.debug("Unknown/unsupported algorithm, {} {}", (Object)algorithm, (Object)ex);
            return false;
        }
    }
}
