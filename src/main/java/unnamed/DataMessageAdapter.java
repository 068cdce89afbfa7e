package unnamed;

public final class DataMessageAdapter extends ArraySerializerBase {
    @Override
    public final Object decode(ProtoStream e) {
        e.getClass();
        long token = e.beginMessage();
        Object metadata = null;
        Object signature = null;

        int tag;
        while (true) {
            // Reads fields until nextTag returns -1. A repeated tag overwrites the earlier value,
            // and a missing one stays null.
            tag = ((TagReader) e.source).nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    metadata = FileMetadata.ADAPTER.decode(e);
                    break;

                case 2:
                    signature = FileSignature.ADAPTER.decode(e);
                    break;

                default:
                    // Unknown tags are kept, so re-encoding returns them in unknownFields.
                    e.readUnknownField(tag);
            }
        }

        TypeNameArray unknownFields = e.endMessageAndGetUnknownFields(token);
        return new FileRecord((FileMetadata) metadata, (FileSignature) signature, unknownFields);
    }

    @Override
    public final void encode(ProtoStream writer, Object value) {
        FileRecord dataMessage = (FileRecord) value;
        writer.getClass();
        dataMessage.getClass();
        // The getClass calls above act as null checks. Fields are written as 1, 2, then the
        // preserved unknown bytes.
        FileMetadata.ADAPTER.encodeWithTag(writer, 1, dataMessage.metadata);
        FileSignature.ADAPTER.encodeWithTag(writer, 2, dataMessage.signature);
        writer.writeBytes(dataMessage.unknownFields());
    }

    @Override
    public final void encodeReverse(ReverseProtoWriter writer, Object value) {
        FileRecord dataMessage = (FileRecord) value;
        writer.getClass();
        dataMessage.getClass();
        // This writes in the exact reverse of encode, so the finished bytes match the forward
        // output.
        writer.writeBytes(dataMessage.unknownFields());
        FileSignature.ADAPTER.encodeWithTagReversed(writer, 2, dataMessage.signature);
        FileMetadata.ADAPTER.encodeWithTagReversed(writer, 1, dataMessage.metadata);
    }

    @Override
    public final int encodedSize(Object value) {
        FileRecord dataMessage = (FileRecord) value;
        dataMessage.getClass();
        // Must equal what encode writes: the unknown bytes plus both tagged fields.
        int size = dataMessage.unknownFields().size() + FileMetadata.ADAPTER.encodedSizeWithTag(1, dataMessage.metadata);
        return size + FileSignature.ADAPTER.encodedSizeWithTag(2, dataMessage.signature);
    }

    public DataMessageAdapter(WireType type, TypeToken classToken, Syntax syntax, Object bytes) {
        super(type, classToken, syntax, bytes);
    }
}
