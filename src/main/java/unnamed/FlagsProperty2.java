/*
 * Property reference for FlagsHolder.flags. The shared flagsReference instance reads the int as a
 * boxed Object and writes it back from any Number.
 */
package unnamed;

public final class FlagsProperty2 extends MutablePropertyRef {
    public FlagsProperty2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    public static final FlagsProperty2 flagsReference = new FlagsProperty2(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object $this$getter) {
        return ((FlagsHolder) $this$getter).flags;
    }

    /**
     * A non-Number value throws ClassCastException; a Long or Double is narrowed through
     * intValue().
     */
    @Override
    public final void set(Object $this$setter, Object value) {
        ((FlagsHolder) $this$setter).flags = ((Number) value).intValue();
    }
}
