/*
 * Wire protocol-buffer adapter for TaggedString, a message with one string in field 1 plus
 * preserved unknown fields. Decoding walks the tags, keeps the field 1 value and retains other
 * fields as unknown bytes. The forward encoder writes field 1 and then the unknown bytes, the
 * reverse encoder writes them in the opposite call order so the final bytes come out the same, and
 * encodedSize adds both parts.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class TaggedStringAdapter extends ProtoAdapter
{
    public TaggedStringAdapter(FieldEncoding gson, KClass type, Syntax hierarchy, Object context)
    {
        super(gson, type, null, hierarchy, context);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException
    {
        reader.getClass();

        ProtoReader source = reader;

        long token = reader.beginMessage();

        String setting = null;

        while (true)
        {
            int fieldNumber = source.nextTag();

            // nextTag returns -1 at the end of the message body, which ends the loop.
            if (fieldNumber == -1) break;

            if (fieldNumber == 1)
            {
                ProtoAdapter.STRING.getClass();

                // A repeated field 1 overwrites the earlier value, so the last one wins; a message
                // without field 1 decodes with a null value.
                setting = source.readString();
            }
            else
                reader.readUnknownField(fieldNumber);
        }
        // The token from beginMessage must be passed back here to close the same message and
        // collect the skipped fields.
        ByteString bytes = reader.endMessageAndGetUnknownFields(token);

        return new TaggedString(bytes, setting);
    }

    @Override
    public void encode(ProtoWriter message, Object object) throws IOException
    {
        TaggedString setting = (TaggedString) object;

        message.getClass();

        setting.getClass();

        ProtoAdapter.STRING.encodeWithTag(message, 1, setting.value);

        message.writeBytes(setting.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object message) throws IOException
    {
        TaggedString setting = (TaggedString) message;

        writer.getClass();

        setting.getClass();

        // ReverseProtoWriter fills its output from the end, so writing the unknown fields first
        // places them after field 1 in the final bytes, matching the forward encoder.
        writer.writeBytes(setting.unknownFields());

        ProtoAdapter.STRING.encodeWithTag(writer, 1, setting.value);

    }

    @Override
    public int encodedSize(Object message)
    {
        TaggedString setting = (TaggedString) message;

        setting.getClass();

        // The size must equal what encode writes, so it counts the unknown-field bytes plus the
        // tagged string; a change to either encoder has to be mirrored here.
        return setting.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, setting.value); 
    }

    @Override
    public Object redact(Object message)
    {
        throw new UnsupportedOperationException("TaggedString is not redacted");
    }
}
