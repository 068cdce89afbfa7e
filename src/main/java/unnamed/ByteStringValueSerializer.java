package unnamed;

/**
 * Holds a whole message as raw bytes without interpreting any of its fields.
 */
public final class ByteStringValueSerializer extends ArraySerializerBase {
    @Override
    public final Object read(ProtoReader reader) {
        reader.getClass();
        long token = reader.beginMessage();
        // Every tag up to the -1 end marker goes to readUnknownField, so the value holds the bytes
        // endMessage returns for the message.
        while (true) {
            int tag = ((TagSource) reader.tags).nextTag();
            if (tag == -1) {
                break;
            }
            reader.readUnknownField(tag);
        }
        ByteBlock bytes = reader.endMessage(token);
        return new ByteStringValue(bytes);
    }

    @Override
    public final void writeValue(ProtoReader reader, Object obj) {
        BackupBase value = (ByteStringValue) obj;
        reader.getClass();
        value.getClass();
        reader.writeBytes(value.getBytes());
    }

    @Override
    public final void writeOut(ProtoWriter writer, Object obj) {
        BackupBase value = (ByteStringValue) obj;
        writer.getClass();
        value.getClass();
        writer.writeBytes(value.getBytes());
    }

    @Override
    public final int sizeOf(Object obj) {
        BackupBase value = (ByteStringValue) obj;
        value.getClass();
        // Counts the same byte block that writeValue and writeOut emit.
        return value.getBytes().size();
    }

    public ByteStringValueSerializer(SerializerContext context, TypeKey type, TypeSerializer serializer, Object extra) {
        super(context, type, serializer, extra);
    }
}
