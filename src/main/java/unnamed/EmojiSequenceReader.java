/*
 * Tracks a walk through a chain of Segments from a fixed start, with a state, offset and the
 * previous code point; reset rewinds state, segment and offset but keeps previousCodePoint and
 * lastSegment.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiSequenceReader {
    public Segment lastSegment;
    public int previousCodePoint;
    public int offset;
    public int state = 1;
    public final Segment start;
    public Segment current;

    public EmojiSequenceReader(Segment segment) {
        this.start = segment;
        this.current = segment;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.start;
        this.offset = 0;
    }

    public final boolean isEmojiPresentation() {
        MetadataTable table = this.current.metadata.getTable();
        int valueOffset = table.fieldOffset(6);
        // When fieldOffset gives 0 no byte is read and only the previous code point decides;
        // otherwise any nonzero stored byte is enough.
        if (valueOffset != 0) {
            return (((ByteBuffer) table.buffer).get(table.position + valueOffset) != 0) || this.previousCodePoint == 65039;
        }
        // 65039 is the emoji variation selector (U+FE0F).
        return this.previousCodePoint == 65039;
    }
}
