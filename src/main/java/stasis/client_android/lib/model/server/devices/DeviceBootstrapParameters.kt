/*
 * Models the bootstrap response as a tree of data classes, each marked @JsonClass so Moshi builds
 * one adapter per class and each parent's adapter asks Moshi for its children's. @param:Json maps
 * the snake_case keys onto the Kotlin names, and since no property is nullable, every key at every
 * level must be present.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the server hands a device being bootstrapped (fetched with a bootstrap code): how to get
 * tokens, where the API and core servers are, and how secrets are derived and sized.
 */
@JsonClass(generateAdapter = true)
data class DeviceBootstrapParameters(
    @JvmField val authentication: Authentication,
    @param:Json(name = "server_api") @JvmField val serverApi: ServerApi,
    @param:Json(name = "server_core") @JvmField val serverCore: ServerCore,
    @JvmField val secrets: SecretsConfig
) {
    /**
     * Client credentials and token endpoint, plus one scope string per server.
     */
    @JsonClass(generateAdapter = true)
    data class Authentication(
        @param:Json(name = "token_endpoint") @JvmField val tokenEndpoint: String,
        @param:Json(name = "client_id") @JvmField val clientId: String,
        @param:Json(name = "client_secret") @JvmField val clientSecret: String,
        @JvmField val scopes: Scopes
    ) {
        @JsonClass(generateAdapter = true)
        data class Scopes(
            @JvmField val api: String,
            @JvmField val core: String
        )
    }

    /**
     * All four values, user and device included, stay plain strings here; nothing in this class
     * parses them.
     */
    @JsonClass(generateAdapter = true)
    data class ServerApi(
        @JvmField val url: String,
        @JvmField val user: String,
        @param:Json(name = "user_salt") @JvmField val userSalt: String,
        @JvmField val device: String
    )

    /**
     * The core server's address and node identifier, both kept as strings.
     */
    @JsonClass(generateAdapter = true)
    data class ServerCore(
        @JvmField val address: String,
        @param:Json(name = "node_id") @JvmField val nodeId: String
    )

    /**
     * Groups how secrets are derived with the key and IV sizes used for encryption.
     */
    @JsonClass(generateAdapter = true)
    data class SecretsConfig(
        @JvmField val derivation: Derivation,
        @JvmField val encryption: Encryption
    ) {
        /**
         * Its nested Encryption and Authentication share names with outer classes but are separate
         * types, so code must use the full nested path to tell them apart.
         */
        @JsonClass(generateAdapter = true)
        data class Derivation(
            @JvmField val encryption: Encryption,
            @JvmField val authentication: Authentication
        ) {
            @JsonClass(generateAdapter = true)
            data class Encryption(
                @param:Json(name = "secret_size") @JvmField val secretSize: Int,
                @JvmField val iterations: Int,
                @param:Json(name = "salt_prefix") @JvmField val saltPrefix: String
            )

            /**
             * Same fields as the derivation Encryption class, plus an enabled flag.
             */
            @JsonClass(generateAdapter = true)
            data class Authentication(
                @JvmField val enabled: Boolean,
                @param:Json(name = "secret_size") @JvmField val secretSize: Int,
                @JvmField val iterations: Int,
                @param:Json(name = "salt_prefix") @JvmField val saltPrefix: String
            )
        }

        /**
         * Key and IV sizes for three separate uses: file contents, metadata and the device secret.
         */
        @JsonClass(generateAdapter = true)
        data class Encryption(
            @JvmField val file: File,
            @JvmField val metadata: Metadata,
            @param:Json(name = "device_secret") @JvmField val deviceSecret: DeviceSecret
        ) {
            /**
             * File, Metadata and DeviceSecret share one shape but are distinct types, each with
             * its own adapter.
             */
            @JsonClass(generateAdapter = true)
            data class File(
                @param:Json(name = "key_size") @JvmField val keySize: Int,
                @param:Json(name = "iv_size") @JvmField val ivSize: Int
            )

            @JsonClass(generateAdapter = true)
            data class Metadata(
                @param:Json(name = "key_size") @JvmField val keySize: Int,
                @param:Json(name = "iv_size") @JvmField val ivSize: Int
            )

            @JsonClass(generateAdapter = true)
            data class DeviceSecret(
                @param:Json(name = "key_size") @JvmField val keySize: Int,
                @param:Json(name = "iv_size") @JvmField val ivSize: Int
            )
        }
    }
}
