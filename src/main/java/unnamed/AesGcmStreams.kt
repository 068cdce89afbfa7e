package unnamed

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString
import okio.CipherSource
import okio.Source
import okio.buffer

/**
 * AES/GCM (no padding, 128-bit tag) encrypting and decrypting sources over a key and an IV, used
 * for encrypted state snapshots and metadata. (Moved out of the merged ModelCodec.)
 */
object AesGcmStreams {
    @JvmStatic
    @JvmName("createDecryptor")
    fun decryptingSource(source: Source, key: ByteString, iv: ByteString): CipherSource {
        val keySpec = SecretKeySpec(key.toByteArray(), "AES")
        // The GCM tag is 128 bits. On decrypt the tag is verified when the stream ends, and a
        // mismatch fails the read instead of yielding data. The key must be 16, 24 or 32
        // bytes.
        val parameterSpec = GCMParameterSpec(128, iv.toByteArray())
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, parameterSpec)
        return CipherSource(source.buffer(), cipher)
    }

    @JvmStatic
    @JvmName("createEncryptor")
    fun encryptingSource(source: Source, key: ByteString, iv: ByteString): CipherSource {
        // Same setup as decryptingSource; only the cipher mode differs.
        val keySpec = SecretKeySpec(key.toByteArray(), "AES")
        val parameterSpec = GCMParameterSpec(128, iv.toByteArray())
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, parameterSpec)
        return CipherSource(source.buffer(), cipher)
    }
}
