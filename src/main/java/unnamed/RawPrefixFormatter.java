/*
 * Turns a DisplayValue into text, prefixed with "(raw) " when raw is set; a null value throws
 * NullPointerException.
 */
package unnamed;

public final class RawPrefixFormatter implements Continuation2 {
    public final boolean raw;

    public RawPrefixFormatter(boolean raw) {
        this.raw = raw;
    }

    @Override
    public final Object invoke(Object obj) {
        DisplayValue displayValue = (DisplayValue) obj;
        displayValue.getClass();
        return (this.raw ? "(raw) " : "") + displayValue;
    }
}
