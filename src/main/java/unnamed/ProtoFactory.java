/*
 * A message builder over a shaded protobuf message that also acts as its defaults provider; the
 * constructor hands the message to MessageBuilder and records kind.
 */
package unnamed;

public final class ProtoFactory extends MessageBuilder implements MessageDefaults {
    public final int kind;

    public ProtoFactory(com.google.crypto.tink.shaded.protobuf.f message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.f getDefaultInstance() {
        // Every branch returns the same field, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return this.defaultInstance;
            case 1:
                return this.defaultInstance;
            case 2:
                return this.defaultInstance;
            case 3:
                return this.defaultInstance;
            case 4:
                return this.defaultInstance;
            default:
                return this.defaultInstance;
        }
    }

    @Override
    public final Object clone() {
        // As above, every kind produces cloneBuilder(), so kind changes neither method.
        switch (this.kind) {
            case 0:
                return cloneBuilder();
            case 1:
                return cloneBuilder();
            case 2:
                return cloneBuilder();
            case 3:
                return cloneBuilder();
            case 4:
                return cloneBuilder();
            default:
                return cloneBuilder();
        }
    }
}
