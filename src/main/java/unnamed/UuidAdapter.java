/*
 * Gson adapter that maps a UUID to and from its string form, carrying JSON null through unchanged
 * in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.UUID;

public class UuidAdapter extends TypeAdapter {
	@Override
	public final Object read(JsonReaderWrapper jsonReader) {
		// When peek reports 9, the null token is consumed and null is returned.
		if (jsonReader.peek() == 9) {
			jsonReader.nextNull();
			return null;
		}

		String string = jsonReader.nextString();
		try {
			return UUID.fromString(string);
		} catch (IllegalArgumentException e) {
			StringBuilder message = StringUtils.newBuilder("Failed parsing '", string, "' as UUID; at path ");
			message.append(jsonReader.getPath(true));
			throw new JsonSyntaxException(message.toString(), e);
		}
	}

	@Override
	public final void write(JsonWriterWrapper w, Object o) throws IOException {
		UUID uuid = (UUID) o;
		// A null UUID is written as a JSON null value.
		w.value(uuid == null ? null : uuid.toString());
	}
}
