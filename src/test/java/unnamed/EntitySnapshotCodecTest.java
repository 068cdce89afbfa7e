/*
 * Encodes a DatasetMetadata with one changed file and a filesystem state holding that file's
 * existing entry plus one new path, decodes it back, and compares the parts one by one.
 * decodeState returns a Try, so the result is first checked to be a Success before its value is
 * read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

/** A dataset entry's metadata (the crate backups push and recoveries and searches read) decodes as encoded. */
public class EntitySnapshotCodecTest {
    @Test
    public void metadataDecodesAsEncoded() throws Exception {
        UUID crate = UUID.randomUUID();
        // A file entity with every field set but one null, so the codec's handling of that null is
        // covered too.
        FileEntity file = new FileEntity("/data/docs/a.txt", 42L, null, false, Instant.ofEpochSecond(10), Instant.ofEpochSecond(20),
                "owner", "group", "rw-r--r--", BigInteger.valueOf(123456789L), Map.of("/data/docs/a.txt_0", crate), "gzip");
        UUID entry = UUID.randomUUID();
        // The file counts as content-changed; the filesystem map holds it as an existing entry and
        // another path as new.
        DatasetMetadata metadata = new DatasetMetadata(Map.of(file.path, file), Map.of(),
                new FilesystemMetadata(Map.of(file.path, new ExistingEntry(entry), "/data/docs/new.txt", NewState.INSTANCE)));

        Try decoded = EntitySnapshotCodec.decodeState(EntitySnapshotCodec.serializeContext(metadata));

        // The Try's string is the assertion message, so a decoding failure shows in the test
        // output.
        assertTrue(decoded.toString(), decoded instanceof Success);
        DatasetMetadata read = (DatasetMetadata) ((Success) decoded).value;
        // The three parts are compared one at a time rather than as one object.
        assertEquals(metadata.contentChanged, read.contentChanged);
        assertEquals(metadata.metadataChanged, read.metadataChanged);
        assertEquals(metadata.filesystem.entities, read.filesystem.entities);
    }
}
