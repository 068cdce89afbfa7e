/*
 * Holds a version number, a payload byte array and a compressed flag in final fields. The array is
 * stored as passed.
 */
package unnamed;

public final class ByteBlock {

    public final int version;

    public final byte[] payload;

    public final boolean compressed;

    public ByteBlock(int version, byte[] payload, boolean compressed) {
        super();
        this.version = version;
        this.payload = payload;
        this.compressed = compressed;
    }
}
