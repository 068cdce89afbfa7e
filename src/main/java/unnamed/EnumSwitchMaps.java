/*
 * Builds ordinal-to-case tables once, when the class initializes. Each table is sized to its
 * enum's constant count. Entry i holds i + 1, so a switch can use dense case numbers, and an entry
 * left at 0 matches no case. Only two tables are stored in the static fields.
 */
package unnamed;

/**
 * Ordinal lookup tables used by switch statements over enum values.
 */
public abstract class EnumSwitchMaps {
    /**
     * Indexed by ordinal; holds 1, 2, 3 for the first three constants of the enum that sized it.
     */
    public static final int[] $SwitchMap$unnamed$TriStateMode;
    public static final int[] $SwitchMap$unnamed$TriStateLevel;

    static {
        // Example: with three TriStateMode constants the array becomes {1, 2, 3}. Each enum must
        // have at least as many constants as the indices written, because a too-short array throws
        // ArrayIndexOutOfBoundsException, which these catches do not handle.
        int[] modeOrdinals = new int[TriStateMode.values().length];
        try {
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Four stores, so QuadStateMode needs at least four constants; the result is {1, 2, 3, 4}.
        int[] quadModeOrdinals = new int[QuadStateMode.values().length];
        try {
            quadModeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            quadModeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            quadModeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            quadModeOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] kindOrdinals = new int[TriStateKind.values().length];
        try {
            kindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        // The table sized by TriStateKind.values() is the one published under this field name.
        $SwitchMap$unnamed$TriStateMode = kindOrdinals;
        int[] levelOrdinals = new int[TriStateLevel.values().length];
        try {
            levelOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized by TriStateLevel and published as the second field.
        $SwitchMap$unnamed$TriStateLevel = levelOrdinals;
        int[] optionOrdinals = new int[TriStateOption.values().length];
        try {
            optionOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] policyOrdinals = new int[TriStatePolicy.values().length];
        try {
            policyOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            policyOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            policyOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] choiceOrdinals = new int[TriStateChoice.values().length];
        try {
            choiceOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            choiceOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            choiceOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
