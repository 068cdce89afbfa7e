/*
 * Checks the Moshi adapter for Ping: unknown fields are skipped on read, only id is written, and a
 * missing or null id fails with Moshi's path-bearing messages.
 */
package stasis.client_android.lib.model.server.api.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import java.util.UUID;
import org.junit.Test;

public class PingJsonAdapterTest {
    static final class Uuids {
        @FromJson UUID fromJson(String value) { return UUID.fromString(value); }
        @ToJson String toJson(UUID value) { return value.toString(); }
    }

    private final JsonAdapter<Ping> adapter = new Moshi.Builder().add(new Uuids()).build().adapter(Ping.class);

    @Test
    public void readsAndWritesTheServerReply() throws Exception {
        UUID id = UUID.randomUUID();
        // The extra field, with its nested array and object, is skipped whole; only id is read.
        Ping ping = adapter.fromJson("{\"extra\":[1,{\"a\":2}],\"id\":\"" + id + "\"}");
        assertEquals(new Ping(id), ping);
        // Writing puts out id alone.
        assertEquals("{\"id\":\"" + id + "\"}", adapter.toJson(ping));
    }

    @Test
    public void rejectsAMissingOrNullId() {
        JsonDataException missing = assertThrows(JsonDataException.class, () -> adapter.fromJson("{}"));
        // A missing id names the property and $, the path of the object being read; a null id
        // instead names $.id, the path of the value itself.
        assertEquals("Required value 'id' missing at $", missing.getMessage());
        JsonDataException nulled = assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"id\":null}"));
        assertEquals("Non-null value 'id' was null at $.id", nulled.getMessage());
    }
}
