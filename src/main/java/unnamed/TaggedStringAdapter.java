package unnamed;

/**
 * Adapter for TaggedString: field 1 carries the string value, and the rest travels as the
 * message's unknown-field bytes.
 */
public final class TaggedStringAdapter extends ArraySerializerBase
{
    public TaggedStringAdapter(WireEncoding gson, TypeToken type, SyntaxKind hierarchy, Object context)
    {
        super(gson, type, hierarchy, context);
    }

    @Override
    public Object read(ProtoStream reader)
    {
        reader.getClass();

        TagReader source = (TagReader) reader.source;

        long token = reader.beginMessage();

        // Stays null when field 1 is absent from the input.
        String setting = null;

        while (true)
        {
            int fieldNumber = source.nextTag();

            // A tag of -1 ends the message.
            if (fieldNumber == -1) break;

            if (fieldNumber == 1)
            {
                ArraySerializerBase.STRING.getClass();

                // If field 1 appears more than once, the last value wins.
                setting = source.readString();
            }
            else
                reader.skipField(fieldNumber);
        }
        TypeNameArray bytes = reader.endMessage(token);

        return new TaggedString(bytes, setting);
    }

    @Override
    public void write(ProtoStream message, Object object)
    {
        TaggedString setting = (TaggedString) object;

        message.getClass();

        setting.getClass();

        ArraySerializerBase.STRING.encodeWithTag(message, 1, setting.value);

        message.writeBytes(setting.unknownFields());
    }

    @Override
    public void writePrefixed(ReverseWriter writer, Object message)
    {
        TaggedString setting = (TaggedString) message;

        writer.getClass();

        setting.getClass();

        // This is the reverse of the order in write. The unknown fields go in before field 1 here.
        writer.writeBytes(setting.unknownFields());

        ArraySerializerBase.STRING.encodeWithTagReversed(writer, 1, setting.value);

    }

    @Override
    public int getSerializedSize(Object message)
    {
        TaggedString setting = (TaggedString) message;

        setting.getClass();

        // Must equal what write emits: tagged field 1 plus the unknown-field bytes.
        return setting.unknownFields().size() + ArraySerializerBase.STRING.encodedSizeWithTag(1, setting.value); 
    }
}
