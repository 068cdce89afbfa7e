/*
 * Converts a dataset definition's retention between a JSON object and DatasetDefinition.Retention.
 * fromJson walks the outer object, hands the "policy" value to readPolicy and the "duration" value
 * to a Duration adapter taken from the Moshi instance, and builds the result only after the object
 * is closed, so the two keys may come in either order. readPolicy buffers its own fields the same
 * way before it picks a variant. toJson writes the same nested shape back, so its output read
 * through fromJson gives an equal value.
 */
package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Duration

/**
 * Reads and writes a Retention. The policy is an object whose "policy_type" is "at-most" (with
 * "versions"), "latest-only" or "all".
 */
class DatasetDefinition_RetentionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DatasetDefinition.Retention>() {
    /**
     * selectName returns 0 for "policy", 1 for "duration" and -1 for any other name; the when
     * branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("policy", "duration")
    private val policyOptions: JsonReader.Options = JsonReader.Options.of("policy_type", "versions")
    /**
     * The duration's JSON form is whatever Duration adapter the given Moshi instance has
     * registered.
     */
    private val durationAdapter: JsonAdapter<Duration> =
        moshi.adapter(Duration::class.java, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): DatasetDefinition.Retention {
        var policy: DatasetDefinition.Retention.Policy? = null
        var duration: Duration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> policy = readPolicy(reader)
                // An explicit JSON null fails here at once, while an absent key fails only after
                // the loop.
                1 -> duration = durationAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DatasetDefinition.Retention(
            policy = policy ?: throw missingProperty("policy", "policy", reader),
            duration = duration ?: throw missingProperty("duration", "duration", reader),
        )
    }

    /**
     * Because the variant is chosen only after endObject, {"versions":3,"policy_type":"at-most"}
     * still gives AtMost(3); "versions" is read but ignored for "latest-only" and "all".
     */
    private fun readPolicy(reader: JsonReader): DatasetDefinition.Retention.Policy {
        var policyType: String? = null
        var versions: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(policyOptions)) {
                0 -> policyType = reader.nextString()
                1 -> versions = reader.nextInt()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (policyType) {
            "at-most" -> DatasetDefinition.Retention.Policy.AtMost(
                versions = versions ?: throw missingProperty("versions", "versions", reader)
            )
            "latest-only" -> DatasetDefinition.Retention.Policy.LatestOnly
            "all" -> DatasetDefinition.Retention.Policy.All
            // A policy object without "policy_type" is reported as a missing property; any other
            // string goes to the else branch.
            null -> throw missingProperty("policyType", "policy_type", reader)
            else -> throw JsonDataException("Unexpected policy type [$policyType] at ${reader.path}")
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DatasetDefinition.Retention?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy")
        writer.beginObject()
        when (val policy = value_.policy) {
            is DatasetDefinition.Retention.Policy.AtMost -> {
                writer.name("policy_type").value("at-most")
                // Written as a long; only AtMost carries versions, so the other variants emit just
                // "policy_type".
                writer.name("versions").value(policy.versions.toLong())
            }
            is DatasetDefinition.Retention.Policy.LatestOnly -> writer.name("policy_type").value("latest-only")
            is DatasetDefinition.Retention.Policy.All -> writer.name("policy_type").value("all")
        }
        writer.endObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DatasetDefinition.Retention)"
}
