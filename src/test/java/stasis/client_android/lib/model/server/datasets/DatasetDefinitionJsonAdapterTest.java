/*
 * Reads dataset definition JSON into DatasetDefinition with Moshi and writes it back, checking
 * that retention policies pick their subtype from policy_type and that durations travel as
 * seconds. The round trip must give back the input string exactly.
 */
package stasis.client_android.lib.model.server.datasets;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import java.time.Duration;
import java.time.Instant;
import java.util.UUID;
import org.junit.Test;

public class DatasetDefinitionJsonAdapterTest {
    /**
     * Durations travel as whole seconds: 3600 reads as Duration.ofHours(1), and writing uses
     * getSeconds, so any sub-second part would be dropped.
     */
    static final class Values {
        @FromJson UUID uuidFromJson(String value) { return UUID.fromString(value); }
        @ToJson String uuidToJson(UUID value) { return value.toString(); }
        @FromJson Instant instantFromJson(String value) { return Instant.parse(value); }
        @ToJson String instantToJson(Instant value) { return value.toString(); }
        @FromJson Duration durationFromJson(long seconds) { return Duration.ofSeconds(seconds); }
        @ToJson long durationToJson(Duration value) { return value.getSeconds(); }
    }

    private final JsonAdapter<DatasetDefinition> adapter =
            new Moshi.Builder().add(new Values()).build().adapter(DatasetDefinition.class);

    @Test
    public void readsAndWritesRetentionPolicies() throws Exception {
        UUID id = UUID.randomUUID();
        UUID device = UUID.randomUUID();
        // at-most carries a versions count; latest-only carries nothing and maps to the single
        // LatestOnly instance.
        String json = "{\"id\":\"" + id + "\",\"info\":\"photos\",\"device\":\"" + device + "\",\"redundant_copies\":2,"
                + "\"existing_versions\":{\"policy\":{\"policy_type\":\"at-most\",\"versions\":5},\"duration\":3600},"
                + "\"removed_versions\":{\"policy\":{\"policy_type\":\"latest-only\"},\"duration\":60},"
                + "\"created\":\"2020-01-01T00:00:00Z\",\"updated\":\"2020-01-02T00:00:00Z\"}";
        DatasetDefinition definition = adapter.fromJson(json);
        assertEquals(new DatasetDefinition.Retention.Policy.AtMost(5), definition.existingVersions.policy);
        assertEquals(DatasetDefinition.Retention.Policy.LatestOnly.INSTANCE, definition.removedVersions.policy);
        assertEquals(Duration.ofHours(1), definition.existingVersions.duration);
        assertEquals("photos", definition.info);
        // An exact string match, so the writer must emit the keys in the input's order with no
        // extra whitespace.
        assertEquals(json, adapter.toJson(definition));
    }
}
