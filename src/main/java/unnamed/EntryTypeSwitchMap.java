package unnamed;

/**
 * Ordinal lookup table used by switches over {@link EntryType}.
 */
public abstract class EntryTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EntryType;

    static {
        int[] is = new int[EntryType.values().length];
        try {
            // Only ordinal 0 maps to case 1; every other ordinal stays 0.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EntryType = is;
    }
}
