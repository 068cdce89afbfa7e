/*
 * Serializes FileMetadata messages in the protobuf wire format with Wire, under proto3 rules: a
 * field equal to its default (empty string, zero, false, empty bytes) is neither written nor
 * counted. decode reads tags 1 to 12 into locals and builds one FileMetadata at the end of the
 * message, keeping unknown tags so they survive a round trip. The two encode methods and
 * encodedSize apply the same skip tests to the same fields, and encodedSize must agree byte for
 * byte with what either encode writes. The crates field, a string-keyed map of UuidProto values,
 * goes through one lazily built map adapter shared by all four methods.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class FileMetadataAdapter extends ProtoAdapter {
    /**
     * Map adapter for field 11, built on the first getValue() call and reused for every later
     * message.
     */
    public final Lazy mapAdapter;

    public FileMetadataAdapter(KClass typeToken) {
        // Length-delimited, so when a FileMetadata is nested in another message it is written as a
        // length prefix followed by these bytes.
        super(FieldEncoding.LENGTH_DELIMITED, typeToken, null, Syntax.PROTO_3, null);
        this.mapAdapter = LazyKt.lazy(() -> ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, UuidProto.ADAPTER));
    }

    @Override
    public final Object decode(ProtoReader stream) throws IOException {
        // Throws NullPointerException on a null reader before any state is set up.
        stream.getClass();
        ProtoReader source = stream;
        // Each local starts at its proto3 default, so a field absent from the input ends up as an
        // empty string, 0, false, empty bytes or an empty map in the result.
        ByteString checksum = ByteString.EMPTY;
        LinkedHashMap crates = new LinkedHashMap();
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields when
        // nextTag reports -1, which closes this message and returns the unknown fields it
        // collected.
        long token = stream.beginMessage();
        String owner = "";
        String group = owner;
        String permissions = group;
        String compression = permissions;
        String path = compression;
        String link = path;
        long updated = 0;
        long created = updated;
        boolean isHidden = false;
        long size = updated;
        while (true) {
            int tag = source.nextTag();
            // previousUpdated holds the value of updated at the top of each pass; it is what the
            // result receives at the end of the message, and the reset at the bottom of the loop
            // copies it back.
            long previousUpdated = updated;
            if (tag == -1) {
                return new FileMetadata(path, size, link, isHidden, created, previousUpdated, owner, group, permissions, checksum, crates, compression, stream.endMessageAndGetUnknownFields(token));
            }
            ProtoAdapter longAdapter = ProtoAdapter.INT64;
            ProtoAdapter stringAdapter = ProtoAdapter.STRING;
            String previousLink = link;
            LinkedHashMap previousCrates = crates;
            // A tag seen more than once overwrites its earlier value, so for scalars the last
            // occurrence wins; for example, two tag-2 entries of 10 and 20 leave size at 20.
            switch (tag) {
                case 1:
                    stringAdapter.getClass();
                    path = source.readString();
                    break;
                case 2:
                    size = ((Number) longAdapter.decode(stream)).longValue();
                    break;
                case 3:
                    stringAdapter.getClass();
                    link = source.readString();
                    crates = previousCrates;
                    updated = previousUpdated;
                    continue;
                case 4:
                    isHidden = (Boolean) ProtoAdapter.BOOL.decode(stream);
                    break;
                case 5:
                    created = ((Number) longAdapter.decode(stream)).longValue();
                    break;
                case 6:
                    updated = ((Number) longAdapter.decode(stream)).longValue();
                    crates = previousCrates;
                    link = previousLink;
                    // continue skips the reset at the bottom of the loop, which would otherwise
                    // put updated back to previousUpdated and lose the value just read.
                    continue;
                case 7:
                    stringAdapter.getClass();
                    owner = source.readString();
                    break;
                case 8:
                    stringAdapter.getClass();
                    group = source.readString();
                    break;
                case 9:
                    stringAdapter.getClass();
                    permissions = source.readString();
                    break;
                case 10:
                    ProtoAdapter.BYTES.getClass();
                    checksum = source.readBytes();
                    break;
                case 11:
                    // Each tag-11 occurrence decodes to a map that is merged into crates; a key
                    // seen again replaces the earlier value but keeps its first insertion
                    // position.
                    previousCrates.putAll((Map) ((ProtoAdapter) this.mapAdapter.getValue()).decode(stream));
                    break;
                case 12:
                    stringAdapter.getClass();
                    compression = source.readString();
                    break;
                default:
                    // The reader buffers unknown tags; they come back from
                    // endMessageAndGetUnknownFields and encode writes them out again.
                    stream.readUnknownField(tag);
                    break;
            }
            // For every case that reaches this point these assignments leave crates and updated
            // unchanged, since both were captured at the top of the pass.
            crates = previousCrates;
            updated = previousUpdated;
        }
    }

    @Override
    public final void encode(ProtoWriter stream, Object obj) throws IOException {
        // Writes fields in ascending tag order from 1 to 12 and appends the unknown fields last.
        FileMetadata fileMetadata = (FileMetadata) obj;
        // The getClass calls throw NullPointerException on a null writer or message before
        // anything is written.
        stream.getClass();
        fileMetadata.getClass();
        String compression = fileMetadata.compression;
        ByteString checksum = fileMetadata.checksum;
        String permissions = fileMetadata.permissions;
        String group = fileMetadata.group;
        String owner = fileMetadata.owner;
        String link = fileMetadata.link;
        String path = fileMetadata.path;
        // Objects2.areEqual against the empty string decides whether path is written; the same
        // test governs every string field below.
        boolean pathEmpty = Objects2.areEqual(path, "");
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        if (!pathEmpty) {
            stringAdapter.encodeWithTag(stream, 1, path);
        }
        long size = fileMetadata.size;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (size != 0) {
            longAdapter.encodeWithTag(stream, 2, Long.valueOf(size));
        }
        if (!Objects2.areEqual(link, "")) {
            stringAdapter.encodeWithTag(stream, 3, link);
        }
        boolean isHidden = fileMetadata.isHidden;
        if (isHidden) {
            ProtoAdapter.BOOL.encodeWithTag(stream, 4, Boolean.valueOf(isHidden));
        }
        long created = fileMetadata.created;
        if (created != 0) {
            longAdapter.encodeWithTag(stream, 5, Long.valueOf(created));
        }
        long updated = fileMetadata.updated;
        if (updated != 0) {
            longAdapter.encodeWithTag(stream, 6, Long.valueOf(updated));
        }
        if (!Objects2.areEqual(owner, "")) {
            stringAdapter.encodeWithTag(stream, 7, owner);
        }
        if (!Objects2.areEqual(group, "")) {
            stringAdapter.encodeWithTag(stream, 8, group);
        }
        if (!Objects2.areEqual(permissions, "")) {
            stringAdapter.encodeWithTag(stream, 9, permissions);
        }
        if (!Objects2.areEqual(checksum, ByteString.EMPTY)) {
            ProtoAdapter.BYTES.encodeWithTag(stream, 10, checksum);
        }
        ((ProtoAdapter) this.mapAdapter.getValue()).encodeWithTag(stream, 11, fileMetadata.crates);
        if (!Objects2.areEqual(compression, "")) {
            stringAdapter.encodeWithTag(stream, 12, compression);
        }
        // Unknown fields captured by decode are emitted after the known ones.
        stream.writeBytes(fileMetadata.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        // ReverseProtoWriter fills its buffer from the end toward the start, so this method emits
        // the unknown fields first and then tags 12 down to 1, which gives the same byte order as
        // the forward encode.
        FileMetadata fileMetadata = (FileMetadata) obj;
        writer.getClass();
        fileMetadata.getClass();
        String path = fileMetadata.path;
        String link = fileMetadata.link;
        String owner = fileMetadata.owner;
        String group = fileMetadata.group;
        String permissions = fileMetadata.permissions;
        ByteString checksum = fileMetadata.checksum;
        writer.writeBytes(fileMetadata.unknownFields());
        String compression = fileMetadata.compression;
        boolean compressionEmpty = Objects2.areEqual(compression, "");
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        if (!compressionEmpty) {
            stringAdapter.encodeWithTag(writer, 12, compression);
        }
        ((ProtoAdapter) this.mapAdapter.getValue()).encodeWithTag(writer, 11, fileMetadata.crates);
        if (!Objects2.areEqual(checksum, ByteString.EMPTY)) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 10, checksum);
        }
        if (!Objects2.areEqual(permissions, "")) {
            stringAdapter.encodeWithTag(writer, 9, permissions);
        }
        if (!Objects2.areEqual(group, "")) {
            stringAdapter.encodeWithTag(writer, 8, group);
        }
        if (!Objects2.areEqual(owner, "")) {
            stringAdapter.encodeWithTag(writer, 7, owner);
        }
        long updated = fileMetadata.updated;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (updated != 0) {
            longAdapter.encodeWithTag(writer, 6, Long.valueOf(updated));
        }
        long created = fileMetadata.created;
        if (created != 0) {
            longAdapter.encodeWithTag(writer, 5, Long.valueOf(created));
        }
        boolean isHidden = fileMetadata.isHidden;
        if (isHidden) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, Boolean.valueOf(isHidden));
        }
        if (!Objects2.areEqual(link, "")) {
            stringAdapter.encodeWithTag(writer, 3, link);
        }
        long size = fileMetadata.size;
        if (size != 0) {
            longAdapter.encodeWithTag(writer, 2, Long.valueOf(size));
        }
        if (!Objects2.areEqual(path, "")) {
            stringAdapter.encodeWithTag(writer, 1, path);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        FileMetadata fileMetadata = (FileMetadata) obj;
        fileMetadata.getClass();
        String compression = fileMetadata.compression;
        ByteString checksum = fileMetadata.checksum;
        String permissions = fileMetadata.permissions;
        String group = fileMetadata.group;
        String owner = fileMetadata.owner;
        String link = fileMetadata.link;
        // Starts from the byte size of the unknown fields and adds the tagged size of each
        // non-default field; the skip tests mirror encode, so a change to one must be made to
        // both. For example, path "a" adds 3 bytes (one key byte, one length byte, one character),
        // and size 300 adds 3 (one key byte, two varint bytes).
        int total = fileMetadata.unknownFields().size();
        String path = fileMetadata.path;
        boolean pathEmpty = Objects2.areEqual(path, "");
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        if (!pathEmpty) {
            total += stringAdapter.encodedSizeWithTag(1, path);
        }
        long size = fileMetadata.size;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (size != 0) {
            total += longAdapter.encodedSizeWithTag(2, Long.valueOf(size));
        }
        if (!Objects2.areEqual(link, "")) {
            total += stringAdapter.encodedSizeWithTag(3, link);
        }
        boolean isHidden = fileMetadata.isHidden;
        if (isHidden) {
            total += ProtoAdapter.BOOL.encodedSizeWithTag(4, Boolean.valueOf(isHidden));
        }
        long created = fileMetadata.created;
        if (created != 0) {
            total += longAdapter.encodedSizeWithTag(5, Long.valueOf(created));
        }
        long updated = fileMetadata.updated;
        if (updated != 0) {
            total += longAdapter.encodedSizeWithTag(6, Long.valueOf(updated));
        }
        int sizeSoFar = total;
        if (!Objects2.areEqual(owner, "")) {
            sizeSoFar += stringAdapter.encodedSizeWithTag(7, owner);
        }
        if (!Objects2.areEqual(group, "")) {
            sizeSoFar += stringAdapter.encodedSizeWithTag(8, group);
        }
        if (!Objects2.areEqual(permissions, "")) {
            sizeSoFar += stringAdapter.encodedSizeWithTag(9, permissions);
        }
        if (!Objects2.areEqual(checksum, ByteString.EMPTY)) {
            sizeSoFar += ProtoAdapter.BYTES.encodedSizeWithTag(10, checksum);
        }
        // The map adapter's size is added unconditionally, matching encode, which always passes
        // crates.
        int withCrates = ((ProtoAdapter) this.mapAdapter.getValue()).encodedSizeWithTag(11, fileMetadata.crates) + sizeSoFar;
        return !Objects2.areEqual(compression, "") ? withCrates + stringAdapter.encodedSizeWithTag(12, compression) : withCrates;
    }

    @Override
    public final Object redact(Object obj) {
        // Any call to redact fails with UnsupportedOperationException.
        throw new UnsupportedOperationException("FileMetadata is not redacted");
    }
}
