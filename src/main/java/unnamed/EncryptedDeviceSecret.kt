package unnamed

import android.content.SharedPreferences
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import stasis.client_android.lib.security.exceptions.MissingDeviceSecret

/**
 * The device secret as this device stores it (preference secrets_encrypted_device_secret):
 * AES-GCM (128-bit tag) under a key derived from the user's password (PBKDF2 with HMAC-SHA512,
 * salted with the secrets settings' encryption salt prefix and the user's id, the device secret
 * key size long), a 12-byte IV ahead of the ciphertext, as unpadded URL-safe Base64. A wrong
 * password fails the tag check (AEADBadTagException).
 */
object EncryptedDeviceSecret {
    @JvmStatic
    fun decrypt(preferences: SharedPreferences, user: UUID, password: CharArray, secrets: SecretsSettings): DeviceSecret {
        val stored = preferences.getString("secrets_encrypted_device_secret", null) ?: throw MissingDeviceSecret()
        val encrypted = Base64.getUrlDecoder().decode(stored)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(user, password, secrets), GCMParameterSpec(128, encrypted, 0, IV_SIZE))
        return DeviceSecret(cipher.doFinal(encrypted, IV_SIZE, encrypted.size - IV_SIZE))
    }

    /** The digest of the user's password kept to check it (SHA-256, unpadded URL-safe Base64). */
    @JvmStatic
    fun digest(password: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(
            MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
        )

    private fun key(user: UUID, password: CharArray, secrets: SecretsSettings): SecretKeySpec {
        val salt = "${secrets.derivationEncryptionSaltPrefix}-encryption-$user".toByteArray()
        val spec = PBEKeySpec(password, salt, secrets.derivationEncryptionIterations, secrets.encryptionDeviceSecretKeySize * 8)
        val derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).encoded
        spec.clearPassword()
        return SecretKeySpec(derived, "AES")
    }

    private const val IV_SIZE = 12
}
