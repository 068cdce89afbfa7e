/*
 * Keeps one lazily built converter per value type (string, int, long, float, double), all created
 * once when the class loads. getSerializer looks up the given class in the string converter,
 * whatever that class is, and casts the result to a Serializer.
 */
package unnamed;

public abstract class Converters {
    public static final LazyConverter doubleConverter;
    public static final LazyConverter floatConverter;
    public static final LazyConverter intConverter;
    public static final LazyConverter longConverter;
    public static final LazyConverter stringConverter;

    static {
        ConverterType converterType = ConverterType.STRING;
        int flags = RuntimeFlags.flags;
        stringConverter = new LazyConverter(converterType);
        ConverterType converterType2 = ConverterType.INT;
        intConverter = new LazyConverter(converterType2);
        ConverterType converterType3 = ConverterType.LONG;
        longConverter = new LazyConverter(converterType3);
        ConverterType converterType4 = ConverterType.FLOAT;
        floatConverter = new LazyConverter(converterType4);
        ConverterType converterType5 = ConverterType.DOUBLE;
        doubleConverter = new LazyConverter(converterType5);
    }

    public static final Serializer getSerializer(Class cls) {
        // Null checks: a null class, or a null lookup result, throws.
        cls.getClass();
        Object obj = stringConverter.get(cls);
        obj.getClass();
        return (Serializer) obj;
    }
}
