/*
 * Converts a User to and from JSON. fromJson gathers the six keys in any order and builds the User
 * after the object closes. Five of the keys must be present and non-null, while limits takes
 * whatever userLimitsAdapter returns, so an absent key and a JSON null both leave it null. The
 * nested limits object goes to the adapter Moshi supplies for User.Limits, and the permissions
 * array goes to a Set<String> adapter.
 */
package stasis.client_android.lib.model.server.users

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Instant
import java.util.UUID

/**
 * Reads and writes a User; limits may be absent or null, every other field is required.
 */
class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    /**
     * selectName returns the position of a key in this list, and the branches 0 to 5 in fromJson
     * test those positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "active", "limits", "permissions", "created", "updated")
    private val uUIDAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "active")
    private val userLimitsAdapter: JsonAdapter<User.Limits> =
        moshi.adapter(User.Limits::class.java, emptySet(), "limits")
    /**
     * The parameterized type is needed because a Set's element type is erased at runtime, so
     * Set::class.java alone would not tell Moshi to read the elements as strings.
     */
    private val setStringAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "permissions")
    /**
     * Shared by created and updated.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "created")

    /**
     * For example, an object with every key but "limits": null yields a User whose limits is null.
     * Dropping "permissions" instead throws missingProperty after endObject, and "permissions":
     * null throws unexpectedNull at once. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: UUID? = null
        var active: Boolean? = null
        var limits: User.Limits? = null
        var permissions: Set<String>? = null
        var created: Instant? = null
        var updated: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> active = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("active", "active", reader)
                2 -> limits = userLimitsAdapter.fromJson(reader)
                3 -> permissions = setStringAdapter.fromJson(reader) ?: throw unexpectedNull("permissions", "permissions", reader)
                4 -> created = instantAdapter.fromJson(reader) ?: throw unexpectedNull("created", "created", reader)
                5 -> updated = instantAdapter.fromJson(reader) ?: throw unexpectedNull("updated", "updated", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return User(
            id = id ?: throw missingProperty("id", "id", reader),
            active = active ?: throw missingProperty("active", "active", reader),
            limits = limits,
            permissions = permissions ?: throw missingProperty("permissions", "permissions", reader),
            created = created ?: throw missingProperty("created", "created", reader),
            updated = updated ?: throw missingProperty("updated", "updated", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: User?,
    ) {
        // Writing null is refused; wrap the adapter with nullSafe() where a user may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("limits")
        // A null limits is passed to userLimitsAdapter as is, not left out.
        userLimitsAdapter.toJson(writer, value_.limits)
        writer.name("permissions")
        setStringAdapter.toJson(writer, value_.permissions)
        writer.name("created")
        instantAdapter.toJson(writer, value_.created)
        writer.name("updated")
        instantAdapter.toJson(writer, value_.updated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
