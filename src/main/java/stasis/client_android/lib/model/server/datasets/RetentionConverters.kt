/*
 * Maps a Retention to the proto types and back: toProto fills exactly one of RetentionPolicy's
 * three policy fields and leaves the other two null, while fromProto takes the first non-null
 * field in the order atMost, latestOnly, all.
 */
package stasis.client_android.lib.model.server.datasets

import java.time.Duration
import okio.ByteString
import unnamed.AllVersionsPolicy
import unnamed.AtMostVersions
import unnamed.DatasetVersions
import unnamed.LatestOnlyPolicy
import unnamed.RetentionPolicy

/**
 * Converts a dataset definition's retention to and from its proto form (DatasetVersions), as
 * kept by the local definitions cache; the duration is stored in seconds.
 */
object RetentionConverters {
    @JvmStatic
    fun toProto(retention: DatasetDefinition.Retention): DatasetVersions {
        val policy = when (val p = retention.policy) {
            is DatasetDefinition.Retention.Policy.AtMost ->
                RetentionPolicy(AtMostVersions(p.versions, ByteString.EMPTY), null, null, ByteString.EMPTY)
            is DatasetDefinition.Retention.Policy.LatestOnly ->
                RetentionPolicy(null, LatestOnlyPolicy(ByteString.EMPTY), null, ByteString.EMPTY)
            is DatasetDefinition.Retention.Policy.All ->
                RetentionPolicy(null, null, AllVersionsPolicy(ByteString.EMPTY), ByteString.EMPTY)
        }
        // Duration.seconds keeps only whole seconds, so 90.5 s is stored as 90 and reads back as
        // 90 s.
        return DatasetVersions(policy, retention.duration.seconds, ByteString.EMPTY)
    }

    @JvmStatic
    fun fromProto(versions: DatasetVersions?): DatasetDefinition.Retention {
        // A null input throws IllegalArgumentException, as does a policy with none of the three
        // fields set.
        requireNotNull(versions) { "Expected retention but none was found" }
        val proto = versions.policy
        val policy = when {
            proto?.atMost != null -> DatasetDefinition.Retention.Policy.AtMost(proto.atMost.versions)
            proto?.latestOnly != null -> DatasetDefinition.Retention.Policy.LatestOnly
            proto?.all != null -> DatasetDefinition.Retention.Policy.All
            else -> throw IllegalArgumentException("Expected retention policy but none was found")
        }
        return DatasetDefinition.Retention(policy, Duration.ofSeconds(versions.duration))
    }
}
