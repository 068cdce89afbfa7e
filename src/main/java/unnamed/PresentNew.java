package unnamed;

/**
 * A message without declared fields: its identity rests only on its unknown fields.
 */
public final class PresentNew extends BackupBase {
    public static final PresentNewAdapter ADAPTER;

    static {
        TypeToken typeToken = ReflectionFactory.INSTANCE.getKClass(PresentNew.class);
        ADAPTER = new PresentNewAdapter(WireType.LENGTH_DELIMITED, typeToken, Syntax.PROTO_3, null);
    }

    public PresentNew(TypeNameArray typeNameArray) {
        super(ADAPTER, typeNameArray);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PresentNew)) {
            return false;
        }
        // Equality and hash use only the unknown fields; toString never shows them.
        return Objects2.areEqual(unknownFields(), ((PresentNew) obj).unknownFields());
    }

    @Override
    public final int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public final String toString() {
        return "PresentNew{}";
    }
}
