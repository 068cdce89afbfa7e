/*
 * Turns RecoveryStateProto into protobuf bytes and back. encodedSize and both encode methods must
 * agree field for field, because Wire sizes a nested message before writing it. A started of 0, a
 * null singular field and an empty failures list write nothing. Tags the adapter does not read are
 * carried through as unknown bytes.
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
 * Wire adapter for RecoveryStateProto (1: started, 2: entities, 3: failures, 4: completed).
 */
public final class RecoveryStateProtoAdapter extends ProtoAdapter<RecoveryStateProto> {
    /**
     * Element adapter for failures. asRepeated() wraps it so that each string is written as its
     * own tag-3 record.
     */
    private final ProtoAdapter adapter_failures = ProtoAdapter.STRING;

    public RecoveryStateProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (RecoveryStateProto) identity);
    }

    @Override
    public int encodedSize(RecoveryStateProto value) {
        int size = value.unknownFields().size();
        // 0 is the proto3 default, so it is left out, and decode restores it through the initial
        // value of started.
        if (!(value.started == 0L)) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.started);
        }
        // A null entities or completed adds 0 here and is not written by encodeWithTag.
        size += RecoveryEntities.SERIALIZER.encodedSizeWithTag(2, value.entities);
        size += adapter_failures.asRepeated().encodedSizeWithTag(3, value.failures);
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.completed);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, RecoveryStateProto value) throws IOException {
        if (!(value.started == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.started);
        }
        RecoveryEntities.SERIALIZER.encodeWithTag(writer, 2, value.entities);
        adapter_failures.asRepeated().encodeWithTag(writer, 3, value.failures);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.completed);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, RecoveryStateProto value) throws IOException {
        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // of the forward encode. The bytes come out the same: tags 1, 2, 3, 4, then the unknown
        // fields.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.completed);
        adapter_failures.asRepeated().encodeWithTag(writer, 3, value.failures);
        RecoveryEntities.SERIALIZER.encodeWithTag(writer, 2, value.entities);
        if (!(value.started == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.started);
        }
    }

    @Override
    public RecoveryStateProto decode(ProtoReader reader) throws IOException {
        long started = 0L;
        RecoveryEntities entities = null;
        List failures = new ArrayList();
        Long completed = null;
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message bounds that beginMessage set.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    started = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    entities = (RecoveryEntities) RecoveryEntities.SERIALIZER.decode(reader);
                    break;
                case 3:
                    // Each tag-3 record appends one string, while for tags 1, 2 and 4 a later
                    // record replaces an earlier one.
                    failures.add(adapter_failures.decode(reader));
                    break;
                case 4:
                    completed = (Long) ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Tags not handled here are kept, so encoding the decoded message writes them
                    // back.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new RecoveryStateProto(started, entities, failures, completed, unknownFields);
    }

    @Override
    public RecoveryStateProto redact(RecoveryStateProto value) {
        throw new UnsupportedOperationException("RecoveryStateProto is not redacted");
    }
}
