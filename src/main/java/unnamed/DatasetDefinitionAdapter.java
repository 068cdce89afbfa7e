/*
 * Converts DatasetDefinitionProto to and from protobuf bytes with Wire, in proto3 style. Scalar
 * fields that hold their default value ("" or 0) are left out of the output. The message fields
 * are always passed to their adapters, which write nothing for null. The size pass, the forward
 * encode and the reverse encode must skip exactly the same fields. Decoding restores the same
 * defaults, so any value survives a round trip.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Wire adapter for DatasetDefinitionProto (1: id, 2: info, 3: device, 4: redundant_copies, 5: existing_versions, 6: removed_versions, 7: created, 8: updated).
 */
public final class DatasetDefinitionAdapter extends ProtoAdapter<DatasetDefinitionProto> {

    /**
     * No type URL is given. The identity value is the message's default instance.
     */
    public DatasetDefinitionAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (DatasetDefinitionProto) identity);
    }

    @Override
    public int encodedSize(DatasetDefinitionProto value) {
        // The count starts with the unknown fields kept from decoding, so that encode can write
        // them back unchanged.
        int size = value.unknownFields().size();
        size += UuidProto.ADAPTER.encodedSizeWithTag(1, value.id);
        // An empty info adds 0 bytes. "abc" adds 5: one tag byte, one length byte and three data
        // bytes.
        if (!(Objects2.areEqual(value.info, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.info);
        }
        size += UuidProto.ADAPTER.encodedSizeWithTag(3, value.device);
        // A redundantCopies of 0 adds nothing. A value of 3 adds 2 bytes: the tag byte 32 and the
        // varint 3.
        if (!(value.redundantCopies == 0)) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.redundantCopies);
        }
        // These fields are not checked for a default value. A null version set counts as 0 bytes.
        size += DatasetVersions.ADAPTER.encodedSizeWithTag(5, value.existingVersions);
        size += DatasetVersions.ADAPTER.encodedSizeWithTag(6, value.removedVersions);
        // A created time of 0 is omitted, and decode falls back to 0L, so the epoch instant and an
        // absent time cannot be told apart.
        if (!(value.created == 0L)) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.created);
        }
        if (!(value.updated == 0L)) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.updated);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, DatasetDefinitionProto value) throws IOException {
        // The forward writer emits the fields in tag order, 1 through 8, and the unknown fields
        // last.
        UuidProto.ADAPTER.encodeWithTag(writer, 1, value.id);
        if (!(Objects2.areEqual(value.info, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.info);
        }
        UuidProto.ADAPTER.encodeWithTag(writer, 3, value.device);
        if (!(value.redundantCopies == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.redundantCopies);
        }
        DatasetVersions.ADAPTER.encodeWithTag(writer, 5, value.existingVersions);
        DatasetVersions.ADAPTER.encodeWithTag(writer, 6, value.removedVersions);
        if (!(value.created == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.created);
        }
        if (!(value.updated == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.updated);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, DatasetDefinitionProto value) throws IOException {
        // The reverse writer fills its buffer from the back, so every step runs in mirror order:
        // unknown fields first, tag 1 last. The bytes come out the same as from the forward
        // encode.
        writer.writeBytes(value.unknownFields());
        if (!(value.updated == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.updated);
        }
        if (!(value.created == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.created);
        }
        DatasetVersions.ADAPTER.encodeWithTag(writer, 6, value.removedVersions);
        DatasetVersions.ADAPTER.encodeWithTag(writer, 5, value.existingVersions);
        if (!(value.redundantCopies == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.redundantCopies);
        }
        UuidProto.ADAPTER.encodeWithTag(writer, 3, value.device);
        if (!(Objects2.areEqual(value.info, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.info);
        }
        UuidProto.ADAPTER.encodeWithTag(writer, 1, value.id);
    }

    @Override
    public DatasetDefinitionProto decode(ProtoReader reader) throws IOException {
        // These start values match the defaults that encode skips. id, device and both version
        // sets stay null when their tags are absent.
        UuidProto id = null;
        String info = "";
        UuidProto device = null;
        int redundantCopies = 0;
        DatasetVersions existingVersions = null;
        DatasetVersions removedVersions = null;
        long created = 0L;
        long updated = 0L;
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message. If a tag occurs twice, the later value
        // overwrites the earlier one.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    id = (UuidProto) UuidProto.ADAPTER.decode(reader);
                    break;
                case 2:
                    info = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    device = (UuidProto) UuidProto.ADAPTER.decode(reader);
                    break;
                case 4:
                    redundantCopies = ProtoAdapter.INT32.decode(reader);
                    break;
                case 5:
                    existingVersions = (DatasetVersions) DatasetVersions.ADAPTER.decode(reader);
                    break;
                case 6:
                    removedVersions = (DatasetVersions) DatasetVersions.ADAPTER.decode(reader);
                    break;
                case 7:
                    created = ProtoAdapter.INT64.decode(reader);
                    break;
                case 8:
                    updated = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unrecognised tags are kept in the reader, so they come back from
                    // endMessageAndGetUnknownFields.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // id and device may still be null at this point. DatasetDefinitionCodec rejects a
        // definition without them.
        return new DatasetDefinitionProto(id, info, device, redundantCopies, existingVersions, removedVersions, created, updated, unknownFields);
    }

    @Override
    public DatasetDefinitionProto redact(DatasetDefinitionProto value) {
        throw new UnsupportedOperationException("DatasetDefinitionProto is not redacted");
    }
}
