/*
 * Converts a dataset entry's metadata (DatasetMetadata) to bytes and back through the
 * EntityDescriptor proto message. serializeContext turns each content-changed and metadata-changed
 * entity into a FileRecord, builds the descriptor with the filesystem map, encodes it and returns
 * the bytes ValueDecoder yields from that encoding. decodeState reads its input through a
 * GzipSource, decodes an EntityDescriptor and rebuilds the entry step by step, folding ordinary
 * errors into a Failure of the returned Try. Neither method keeps state between calls.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;

/**
 * Encodes an entity snapshot to bytes and decodes it back. (Moved out of the merged InternalUtils.)
 */
public final class EntitySnapshotCodec {
    /**
     * No instances; both methods are static.
     */
    private EntitySnapshotCodec() {
    }

    /**
     * Encodes a snapshot as bytes. Object and reference values are converted in map iteration
     * order. Metadata is copied into a LinkedHashMap so its entry order survives encoding.
     * decodeState must read the same layout back.
     */
    public static ByteString serializeContext(DatasetMetadata entity) throws IOException {
        // A null entity fails here with NullPointerException, before any conversion.
        Objects.requireNonNull(entity);
        Map objects = entity.contentChanged;
        ArrayList objectList = new ArrayList(objects.size());
        Iterator objectIterator = objects.entrySet().iterator();
        while (objectIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) objectIterator.next();
            FileRecord converted = BackupSerializationFormat.metadataToProto((EntityMetadata) entry.getValue());
            objectList.add(new Pair(entry.getKey(), converted));
        }
        // The converted pairs become the descriptor's tag 1 map.
        Map processedObjects = MapUtils.toMap(objectList);
        Map references = entity.metadataChanged;
        ArrayList refList = new ArrayList(references.size());
        Iterator refIterator = references.entrySet().iterator();
        while (refIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) refIterator.next();
            FileRecord converted = BackupSerializationFormat.metadataToProto((EntityMetadata) entry.getValue());
            refList.add(new Pair(entry.getKey(), converted));
        }
        Map processedRefs = MapUtils.toMap(refList);
        FilesystemMetadata metadata = entity.filesystem;
        // A snapshot without filesystem metadata fails here, after both maps are built.
        Objects.requireNonNull(metadata);
        LinkedHashMap metadataMap = new LinkedHashMap();
        metadata.entities.forEach(new EntryPutter(metadataMap, 0)::invoke);
        // The same empty unknown fields go on both the type map and the descriptor, so nothing
        // extra is written.
        ByteString unknownFields = ByteString.EMPTY;
        EntityTypeMap typeMap = new EntityTypeMap(metadataMap, unknownFields);
        Message message = new EntityDescriptor(processedObjects, processedRefs, typeMap, unknownFields);
        Buffer buffer = new Buffer();
        // encode gives the descriptor's proto bytes, which are copied into a Buffer so they can be
        // read as an okio source.
        buffer.write(message.encode());
        // The returned bytes are what ValueDecoder, with MappingFunction kind 11, produces from
        // the proto bytes, not the proto bytes themselves.
        ValueDecoder decoder = new ValueDecoder(Okio.buffer((okio.Source) buffer), new MappingFunction(11));
        BufferedSource source = Okio.buffer(decoder);
        ByteString data;
        // On a read failure the original error is rethrown after closeFinally has seen it; on
        // success the source is closed once, after the read.
        try {
            // readByteString drains the whole chain into memory in one call.
            data = source.readByteString();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CoroutineUtil.closeFinally(source, e);
            }
        }
        // Closing the outer buffered source closes the chain down to the encoded buffer.
        source.close();
        return data;
    }

    /**
     * Reverses serializeContext. The bytes are read back into an EntityDescriptor, then objects,
     * references and metadata are converted in that order. The first failing step decides the
     * Failure. Fatal errors (VirtualMachineError, InterruptedException, LinkageError) propagate
     * instead of becoming a Failure.
     */
    public static Try decodeState(ByteString data) {
        try {
            // A null data throws here and is rethrown by the outer catch, not turned into a
            // Failure.
            Objects.requireNonNull(data);
            Try decoded;
            decode: {
                Throwable failure;
                read: {
                    ProtoAdapter adapter;
                    BufferedSource source;
                    try {
                        adapter = EntityDescriptor.ADAPTER;
                        Buffer buffer = new Buffer();
                        buffer.write(data);
                        BufferedSource bufferSource = Okio.buffer((okio.Source) buffer);
                        GzipSource reader = new GzipSource(bufferSource);
                        // Input must be gzip data: GzipSource checks the header when read, so
                        // other bytes fail in the next step and end as a Failure.
                        source = Okio.buffer(reader);
                    } catch (Throwable e) {
                        failure = e;
                        break read;
                    }
                    ByteString payload;
                    try {
                        // The whole decompressed payload is held in memory before decoding starts.
                        payload = source.readByteString();
                    } catch (Throwable e) {
                        // closeFinally receives the read error, so a failure while closing cannot
                        // hide it. The read error is then rethrown and captured as this step's
                        // failure.
                        try {
                            CoroutineUtil.closeFinally(source, e);
                            throw e;
                        } catch (Throwable closeError) {
                            failure = closeError;
                            break read;
                        }
                    }
                    // The source is closed before decoding, so it is released even if the decode
                    // fails.
                    try {
                        source.close();
                        // Decode errors, such as malformed proto bytes, land in failure through
                        // the catch below.
                        EntityDescriptor descriptor = (EntityDescriptor) adapter.decode(payload);
                        decoded = new Success(descriptor);
                        break decode;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Fatal errors from these read steps are rethrown here and leave through the outer
                // catch unchanged.
                if (failure instanceof VirtualMachineError || failure instanceof InterruptedException
                        || failure instanceof LinkageError) {
                    throw failure;
                }
                decoded = new Failure(failure);
            }

            Try result;
            // A read failure is passed on as the result without running any conversion.
            if (decoded instanceof Failure) {
                Throwable err = ((Failure) decoded).error;
                result = new Failure(err);
            } else {
                if (!(decoded instanceof Success)) {
                    // A Try that is neither Failure nor Success goes to throwNoWhenBranchMatched;
                    // null is returned only if that call returns.
                    ExceptionThrower.throwNoWhenBranchMatched();
                    return null;
                }
                // Each of the three conversion steps follows one pattern: its work, including the
                // next step, runs in a try, the next step's Try is wrapped in Success, and the
                // check after the catch unwraps it, so the innermost outcome or the first thrown
                // error becomes the result.
                Try objectsStep;
                try {
                    EntityDescriptor desc = (EntityDescriptor) ((Success) decoded).value;
                    Map rawMap1 = desc.objects;
                    ArrayList list1 = new ArrayList(rawMap1.size());
                    for (Map.Entry entry : (Set<Map.Entry>) rawMap1.entrySet()) {
                        Object key = entry.getKey();
                        // Every entry is wrapped in Success directly, so a metadataFromProto error
                        // is thrown rather than sequenced, and this step's catch turns it into a
                        // Failure.
                        Try res = new Success(BackupSerializationFormat.metadataFromProto((FileRecord) entry.getValue()));
                        list1.add(new Pair(key, res));
                    }
                    // sequenceResults combines the key and Try pairs; its Success value is the
                    // converted objects map used below.
                    Try qResult = TryResults.sequenceResults(list1);
                    Try aMapResult;
                    if (qResult instanceof Failure) {
                        Throwable err = ((Failure) qResult).error;
                        aMapResult = new Failure(err);
                    } else {
                        if (!(qResult instanceof Success)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Try referencesStep;
                        try {
                            Map intermediateMap = (Map) ((Success) qResult).value;
                            Map rawMap2 = desc.references;
                            ArrayList list2 = new ArrayList(rawMap2.size());
                            for (Map.Entry entry : (Set<Map.Entry>) rawMap2.entrySet()) {
                                Object key = entry.getKey();
                                Try qRes = new Success(BackupSerializationFormat.metadataFromProto((FileRecord) entry.getValue()));
                                list2.add(new Pair(key, qRes));
                            }
                            // The references map is built the same way; an error while converting
                            // it is caught by the references step's catch.
                            Try qResult2 = TryResults.sequenceResults(list2);
                            Try bMapResult;
                            if (qResult2 instanceof Failure) {
                                Throwable err = ((Failure) qResult2).error;
                                bMapResult = new Failure(err);
                            } else {
                                if (!(qResult2 instanceof Success)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                Try metadataStep;
                                try {
                                    Map secondMap = (Map) ((Success) qResult2).value;
                                    // A failure decoding the filesystem map comes back as a
                                    // Failure value, not as a thrown error.
                                    Try metaResult = ArrayHelpers.decodeMetadata(desc.metadata);
                                    Try entitySnapResult;
                                    if (metaResult instanceof Failure) {
                                        Throwable err = ((Failure) metaResult).error;
                                        entitySnapResult = new Failure(err);
                                    } else {
                                        if (!(metaResult instanceof Success)) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        try {
                                            FilesystemMetadata metaData = (FilesystemMetadata) ((Success) metaResult).value;
                                            // Arguments follow the descriptor's tags: objects map,
                                            // references map, then filesystem metadata.
                                            DatasetMetadata snapshot = new DatasetMetadata(intermediateMap, secondMap, metaData);
                                            entitySnapResult = new Success(snapshot);
                                        } catch (Throwable th) {
                                            if ((th instanceof VirtualMachineError) ||
                                                (th instanceof InterruptedException) ||
                                                (th instanceof LinkageError)) throw th;
                                            entitySnapResult = new Failure(th);
                                        }
                                    }
                                    // Wrapping keeps the metadata result's own Failure apart from
                                    // an error thrown in this step; after unwrapping, both reach
                                    // the caller as a Failure.
                                    metadataStep = new Success(entitySnapResult);
                                } catch (Throwable th) {
                                    if ((th instanceof VirtualMachineError) ||
                                        (th instanceof InterruptedException) ||
                                        (th instanceof LinkageError)) throw th;
                                    metadataStep = new Failure(th);
                                }
                                if (metadataStep instanceof Failure) {
                                    Throwable err = ((Failure) metadataStep).error;
                                    bMapResult = new Failure(err);
                                } else {
                                    if (!(metadataStep instanceof Success)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    // Unwrapped here, the metadata step's outcome becomes the
                                    // references step's result.
                                    bMapResult = (Try) ((Success) metadataStep).value;
                                }
                            }
                            referencesStep = new Success(bMapResult);
                        } catch (Throwable th) {
                            if ((th instanceof VirtualMachineError) ||
                                (th instanceof InterruptedException) ||
                                (th instanceof LinkageError)) throw th;
                            referencesStep = new Failure(th);
                        }
                        if (referencesStep instanceof Failure) {
                            Throwable err = ((Failure) referencesStep).error;
                            aMapResult = new Failure(err);
                        } else {
                            if (!(referencesStep instanceof Success)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Likewise, the references step's outcome becomes the objects step's
                            // result.
                            aMapResult = (Try) ((Success) referencesStep).value;
                        }
                    }
                    objectsStep = new Success(aMapResult);
                } catch (Throwable th) {
                    if ((th instanceof VirtualMachineError) ||
                        (th instanceof InterruptedException) ||
                        (th instanceof LinkageError)) throw th;
                    objectsStep = new Failure(th);
                }
                if (objectsStep instanceof Failure) {
                    Throwable err = ((Failure) objectsStep).error;
                    result = new Failure(err);
                } else {
                    if (!(objectsStep instanceof Success)) {
                        ExceptionThrower.throwNoWhenBranchMatched();
                        return null;
                    }
                    // The innermost outcome reaches the caller: a Success holding the rebuilt
                    // DatasetMetadata, or the first Failure.
                    result = (Try) ((Success) objectsStep).value;
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Anything that escapes the steps, such as fatal errors or a null argument, is
            // rethrown as the same object, even though decodeState declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
