/*
 * Parses server command JSON through Moshi into CommandAsJson and converts it with toCommand into
 * the proto Command, checking each field's conversion and that the result survives an encode and
 * decode through Command.ADAPTER. One case carries a logout parameter and a target; the other
 * leaves both out.
 */
package stasis.client_android.lib.model.server.api.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import java.time.Instant;
import java.util.UUID;
import org.junit.Test;
import unnamed.Command;

public class CommandAsJsonTest {
    /**
     * Moshi adapters for UUIDs and Instants as their string forms; the CommandAsJson adapter needs
     * them for target and created.
     */
    static final class Values {
        @FromJson UUID uuidFromJson(String value) { return UUID.fromString(value); }
        @ToJson String uuidToJson(UUID value) { return value.toString(); }
        @FromJson Instant instantFromJson(String value) { return Instant.parse(value); }
        @ToJson String instantToJson(Instant value) { return value.toString(); }
    }

    private final Moshi moshi = new Moshi.Builder().add(new Values()).build();

    @Test
    public void turnsALogoutCommandIntoItsProtoForm() throws Exception {
        UUID target = UUID.randomUUID();
        CommandAsJson json = moshi.adapter(CommandAsJson.class).fromJson(
                "{\"sequence_id\":42,\"source\":\"user\",\"target\":\"" + target + "\","
                        + "\"parameters\":{\"logout_user\":{\"user\":\"someone\"}},\"created\":\"2020-01-02T03:04:05.678Z\"}");
        Command command = json.toCommand();
        assertEquals(42L, command.sequenceId);
        assertEquals("user", command.source);
        // The proto keeps the target as two longs, the UUID's high and low halves.
        assertEquals(target.getMostSignificantBits(), command.target.mostSignificantBits);
        assertEquals(target.getLeastSignificantBits(), command.target.leastSignificantBits);
        assertEquals("someone", command.parameters.logoutUser.user);
        // created becomes epoch milliseconds, so the .678 fraction must survive; the expected
        // value is Instant.parse of the same text turned into millis.
        assertEquals(Instant.parse("2020-01-02T03:04:05.678Z").toEpochMilli(), command.created);
        assertEquals(command, Command.ADAPTER.decode(Command.ADAPTER.encode(command)));
    }

    @Test
    public void keepsAMissingTargetAndUnknownParametersEmpty() throws Exception {
        // No target key and an empty parameters object.
        CommandAsJson json = moshi.adapter(CommandAsJson.class).fromJson(
                "{\"sequence_id\":1,\"source\":\"service\",\"parameters\":{},\"created\":\"2020-01-02T03:04:05Z\"}");
        Command command = json.toCommand();
        assertNull(command.target);
        // Empty parameters give a parameters message with no logout entry rather than a null
        // parameters field.
        assertNull(command.parameters.logoutUser);
        assertEquals(command, Command.ADAPTER.decode(Command.ADAPTER.encode(command)));
    }
}
