package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.ByteString;
import okio.CipherSink;
import okio.Okio;
import okio.Sink;

/**
 * AES/GCM encrypting sink over a key and an IV: what is written to it reaches the target
 * encrypted. (Moved out of the merged ConnectionPoller.)
 */
public final class AesGcmSink {
    private AesGcmSink() {
    }

    /**
     * AES-GCM with a 128-bit tag. The key and IV come from the arguments, and a key of invalid
     * length makes init throw.
     */
    public static final CipherSink newCipher(Sink configuredCall, ByteString keyData, ByteString ivData) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyData.toByteArray(), "AES");
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, ivData.toByteArray());
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, gcmParameterSpec);
            return new CipherSink(Okio.buffer(configuredCall), cipher);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
