/*
 * Mutable property reference to FlagsOwner's int flags field: get boxes the field as an Integer,
 * and set accepts any Number and stores its intValue, truncating wider values.
 */
package unnamed;

public final class FlagsProperty extends MutablePropertyRef {
    public static final FlagsProperty FLAGS = new FlagsProperty(FlagsOwner.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((FlagsOwner) obj).flags);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((FlagsOwner) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
