package unnamed;

public final class CompletionTypeAdapter extends ArraySerializerBase {

    public CompletionTypeAdapter(SchemaRegistry registry, ValueType valueType, FieldOptions options, Object value) {
        super(registry, valueType, options, value);
    }

    /**
     * Reads to the end of the input: skips fields until readTag returns -1, then wraps every byte
     * from the mark as one payload.
     */
    @Override
    public Object read(CodecBuffer buffer) {
        buffer.getClass();
        long start = buffer.mark();
        int tag;
        while ((tag = ((TagReader) buffer.reader).readTag()) != -1) {
            buffer.skipField(tag);
        }
        return new BackupPayload(buffer.sliceFrom(start));
    }

    @Override
    public void write(final CodecBuffer codecBuffer, final Object o) {
        BackupPayload backupPayload = (BackupPayload) o;
        codecBuffer.getClass();
        backupPayload.getClass();
        // The bytes are written raw, with no tag or length, so getSerializedSize must equal this
        // byte count.
        codecBuffer.putBytes(backupPayload.getBytes());
    }

    @Override
    public int getSerializedSize(final Object o) {
        final BackupPayload backupPayload = (BackupPayload) o;
        backupPayload.getClass();
        return backupPayload.getBytes().size();
    }

    @Override
    public void writeTo(CodecWriter writer, Object o) {
        BackupPayload payload = (BackupPayload) o;
        writer.getClass();
        payload.getClass();
        writer.writeBytes(payload.getBytes());
    }
}
