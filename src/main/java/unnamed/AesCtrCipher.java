/*
 * Encrypts or decrypts with AES in counter mode, using a cipher taken from the shared localCipher
 * provider. The constructor checks FIPS compatibility and the key size, then fixes the IV length
 * to a value from 12 bytes up to the cipher's block size. process turns that many IV bytes into a
 * block-sized counter block, initialises the cipher for the requested direction and runs doFinal
 * in a single call. Any failure, checked or not, is rethrown unchanged through rethrow.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher {

    public final SecretKeySpec keySpec;
    public static final CipherProvider localCipher = new CipherProvider(0);
    public final int blockSize;
    public final int ivSize;

    public AesCtrCipher(int ivSize, byte[] key) {
        String message;
        if (!FipsStatus.isCompatible(2)) {
            message = "Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.";
            ExceptionThrower.throwGeneralSecurity(message);
            throw null;
        } else {
            Preconditions.validateAesKeySize(key.length);
            this.keySpec = new SecretKeySpec(key, "AES");
            this.blockSize = ((Cipher) localCipher.get()).getBlockSize();
            if (ivSize >= 12 && ivSize <= this.blockSize) {
                this.ivSize = ivSize;
            } else {
                message = "invalid IV size";
                ExceptionThrower.throwGeneralSecurity(message);
                throw null;
            }
        }
    }

    public final void process(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv, boolean encrypt) {
        try {
            Cipher cipher = (Cipher) localCipher.get();
            // The counter block starts zeroed and only its first ivSize bytes come from iv. For
            // example, a 12-byte IV with a 16-byte block leaves the last 4 bytes zero, so counting
            // starts there. iv must hold at least ivSize bytes or arraycopy throws.
            byte[] counterBlock = new byte[this.blockSize];
            System.arraycopy(iv, 0, counterBlock, 0, this.ivSize);
            IvParameterSpec paramSpec = new IvParameterSpec(counterBlock);
            SecretKeySpec keySpec = this.keySpec;
            if (encrypt) {
                // Mode 1 is Cipher.ENCRYPT_MODE and mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(1, keySpec, paramSpec);
            } else {
                cipher.init(2, keySpec, paramSpec);
            }

            int written = cipher.doFinal(input, inputOffset, inputLength, output, outputOffset);
            // CTR output is exactly as long as its input, so any other byte count is reported as
            // an error.
            if (written != inputLength) {
                String message = "stored output's length does not match input's length";
                ExceptionThrower.throwGeneralSecurity(message);
            }
        } catch (Throwable thrown) {
            // This also catches the exception from the length check and passes it on as it is.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
