package unnamed

import android.content.SharedPreferences
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import stasis.client_android.lib.security.exceptions.MissingDeviceSecret

/**
 * The device secret encrypted with a password, as this device stores it (preference
 * secrets_encrypted_device_secret, unpadded URL-safe Base64) and as it is pushed to the server:
 * AES-GCM (128-bit tag) under a key derived from the password (PBKDF2 with HMAC-SHA512, salted with
 * the secrets settings' encryption salt prefix and the user's id, the device secret key size long),
 * a random 12-byte IV ahead of the ciphertext. A wrong password fails the tag check
 * (AEADBadTagException).
 */
object EncryptedDeviceSecret {
    /** The stored device secret, decrypted with the user's password. */
    @JvmStatic
    fun decrypt(preferences: SharedPreferences, user: UUID, password: CharArray, secrets: SecretsSettings): DeviceSecret {
        val stored = preferences.getString("secrets_encrypted_device_secret", null) ?: throw MissingDeviceSecret()
        return decrypt(Base64.getUrlDecoder().decode(stored), user, password, secrets)
    }

    /** Stores the device secret encrypted with the user's password. */
    @JvmStatic
    fun store(preferences: SharedPreferences, secret: DeviceSecret, user: UUID, password: CharArray, secrets: SecretsSettings) {
        val encrypted = Base64.getUrlEncoder().withoutPadding().encodeToString(encrypt(secret, user, password, secrets))
        preferences.edit().putString("secrets_encrypted_device_secret", encrypted).commit()
    }

    @JvmStatic
    fun decrypt(encrypted: ByteArray, user: UUID, password: CharArray, secrets: SecretsSettings): DeviceSecret {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(user, password, secrets), GCMParameterSpec(128, encrypted, 0, IV_SIZE))
        return DeviceSecret(cipher.doFinal(encrypted, IV_SIZE, encrypted.size - IV_SIZE))
    }

    @JvmStatic
    fun encrypt(secret: DeviceSecret, user: UUID, password: CharArray, secrets: SecretsSettings): ByteArray {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(user, password, secrets), GCMParameterSpec(128, iv))
        return iv + cipher.doFinal(secret.secret)
    }

    /**
     * The digest of the user's password kept to check it: PBKDF2 with HMAC-SHA512 over a random
     * salt, as salt and hash in unpadded URL-safe Base64, joined by ":".
     */
    @JvmStatic
    fun digest(password: String): String = digest(password, ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) })

    /** Whether the password gives the kept digest (made by [digest]). */
    @JvmStatic
    fun matches(kept: String?, password: String): Boolean {
        val salt = kept?.substringBefore(':', "")?.ifEmpty { null } ?: return false
        return MessageDigest.isEqual(kept.toByteArray(), digest(password, Base64.getUrlDecoder().decode(salt)).toByteArray())
    }

    private fun digest(password: String, salt: ByteArray): String {
        val spec = PBEKeySpec(password.toCharArray(), salt, DIGEST_ITERATIONS, DIGEST_SIZE * 8)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).encoded
        spec.clearPassword()
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString(salt) + ":" + encoder.encodeToString(hash)
    }

    private fun key(user: UUID, password: CharArray, secrets: SecretsSettings): SecretKeySpec {
        val salt = "${secrets.derivationEncryptionSaltPrefix}-encryption-$user".toByteArray()
        val spec = PBEKeySpec(password, salt, secrets.derivationEncryptionIterations, secrets.encryptionDeviceSecretKeySize * 8)
        val derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).encoded
        spec.clearPassword()
        return SecretKeySpec(derived, "AES")
    }

    private const val IV_SIZE = 12
    private const val SALT_SIZE = 16
    private const val DIGEST_SIZE = 32
    private const val DIGEST_ITERATIONS = 100_000
}
