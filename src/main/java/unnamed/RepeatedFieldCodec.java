/*
 * Adapts a single-value protobuf adapter to List values. Decoding reads one element through the
 * delegate and wraps it in a list, and encoding writes each element as its own tagged field.
 * Untagged encoding and sizing throw, so a repeated field has to be written and sized with its
 * tag.
 */
package unnamed;

import java.util.List;

public final class RepeatedFieldCodec extends ProtoAdapterBase {
    public final ProtoAdapterBase delegate;

    public RepeatedFieldCodec(ProtoAdapterBase delegate) {
        super(delegate.encoding, ReflectionAccess.factory.kotlinClassOf(List.class), delegate.typeName, EmptyValues.INSTANCE, 32);
        this.delegate = delegate;
    }

    @Override
    public Object decode(ProtoSource source) {
        // Each call returns a list built from one decoded element.
        return ItemMapper.listOf(this.delegate.decode(source));
    }

    @Override
    public Object decodeFrom(ProtoStream stream) {
        return ItemMapper.listOf(this.delegate.decodeFrom(stream));
    }

    @Override
    public void encode(ProtoStream stream, Object value) {
        List list = (List) value;
        throw new UnsupportedOperationException("Repeated values can only be encoded with a tag.");
    }

    @Override
    public void encodeReversed(ReverseProtoSink sink, Object value) {
        List list = (List) value;
        throw new UnsupportedOperationException("Repeated values can only be encoded with a tag.");
    }

    @Override
    public void encodeWithTag(ProtoStream stream, int i, Object value) {
        List list = (List) value;
        // A null list writes nothing.
        if (list != null) {
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Each element is written with the same tag, in list order.
                this.delegate.encodeWithTag(stream, i, list.get(i2));
            }
        }
    }

    @Override
    public void encodeWithTagReversed(ReverseProtoSink sink, int i, Object value) {
        List list = (List) value;
        if (list != null) {
            // reverse writers expect elements back to front
            for (int size = list.size() - 1; -1 < size; size--) {
                this.delegate.encodeWithTagReversed(sink, i, list.get(size));
            }
        }
    }

    @Override
    public int encodedSize(Object value) {
        List list = (List) value;
        throw new UnsupportedOperationException("Repeated values can only be sized with a tag.");
    }

    @Override
    public int encodedSizeWithTag(int i, Object value) {
        List list = (List) value;
        // A null list has size 0.
        if (list == null) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            // The size is the sum of the tagged element sizes; example: three elements of 4 bytes
            // each total 12.
            i2 += this.delegate.encodedSizeWithTag(i, list.get(i3));
        }
        return i2;
    }
}
