/*
 * Wire proto3 message carrying a UUID as two int64 fields, 1 and 2. ADAPTER sizes, encodes,
 * decodes and redacts it, and zero halves are left out of the wire form because decoding yields 0
 * for them anyway. Fields with other tags are kept as raw bytes and written back out, so they
 * survive a decode and encode round trip. Instances are built only through the constructors, and
 * equality and hashing cover those kept bytes as well as the two halves.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import okio.ByteString;

/**
 * Proto3 message holding a UUID as its two 64-bit halves (1: most, 2: least significant bits).
 */
public final class UuidProto extends Message {
    public static final ProtoAdapter<UuidProto> ADAPTER = new ProtoAdapter<UuidProto>(
            FieldEncoding.LENGTH_DELIMITED, UuidProto.class, null, Syntax.PROTO_3, null) {
        @Override
        public int encodedSize(UuidProto value) {
            // Must match encode byte for byte, with the same zero skips. For example, most = 1
            // costs 2 bytes (one key byte, one varint byte), while a negative half costs 11,
            // because a negative int64 is always a 10-byte varint.
            int size = value.unknownFields().size();
            if (value.mostSignificantBits != 0L) {
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.mostSignificantBits);
            }
            if (value.leastSignificantBits != 0L) {
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.leastSignificantBits);
            }
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, UuidProto value) throws IOException {
            // A zero half is omitted; decode starts both halves at 0L, so an omitted field comes
            // back unchanged.
            if (value.mostSignificantBits != 0L) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.mostSignificantBits);
            }
            if (value.leastSignificantBits != 0L) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.leastSignificantBits);
            }
            // Unknown fields are appended after the known ones, as the bytes they were read as.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UuidProto decode(ProtoReader reader) throws IOException {
            long most = 0L;
            long least = 0L;
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message. If a tag repeats, the last value read
            // wins, because each read overwrites the local.
            for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
                if (tag == 1) {
                    most = ProtoAdapter.INT64.decode(reader);
                } else if (tag == 2) {
                    least = ProtoAdapter.INT64.decode(reader);
                } else {
                    // The skipped field is buffered by the reader and handed back by
                    // endMessageAndGetUnknownFields.
                    reader.readUnknownField(tag);
                }
            }
            return new UuidProto(most, least, reader.endMessageAndGetUnknownFields(token));
        }

        @Override
        public UuidProto redact(UuidProto value) {
            // Keeps both halves and drops only the unknown fields.
            return new UuidProto(value.mostSignificantBits, value.leastSignificantBits, ByteString.EMPTY);
        }
    };

    public final long mostSignificantBits;

    public final long leastSignificantBits;

    public UuidProto(long mostSignificantBits, long leastSignificantBits) {
        this(mostSignificantBits, leastSignificantBits, ByteString.EMPTY);
    }

    public UuidProto(long mostSignificantBits, long leastSignificantBits, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    /**
     * No builder exists for this type; instances are made with the constructors.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for UuidProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UuidProto)) {
            return false;
        }
        UuidProto that = (UuidProto) other;
        // Two messages with equal halves but different unknown bytes are unequal.
        return unknownFields().equals(that.unknownFields())
                && mostSignificantBits == that.mostSignificantBits
                && leastSignificantBits == that.leastSignificantBits;
    }

    @Override
    public int hashCode() {
        // The result is cached in Message's hashCode field, where 0 means not yet computed; a hash
        // that happens to come out as 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Long.hashCode(mostSignificantBits);
            result = result * 37 + Long.hashCode(leastSignificantBits);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return "Uuid{mostSignificantBits=" + mostSignificantBits + ", leastSignificantBits=" + leastSignificantBits + "}";
    }
}
