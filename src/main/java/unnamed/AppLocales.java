/*
 * Immutable app locale setting that wraps a LocaleListCompat built from a comma-separated list of
 * language tags. equals compares the wrapped lists, while hashCode and toString use the underlying
 * locales.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocales {
    public static final AppLocales EMPTY;
    public final LocaleListCompat localeList;

    static {
        // EMPTY wraps an empty LocaleList, and forLanguageTags returns it
        // for null or empty input.
        LocaleList localeList = LocaleList.getEmptyLocaleList();
        EMPTY = new AppLocales(new LocaleListCompat(localeList));
    }

    public AppLocales(LocaleListCompat localeListCompat) {
        this.localeList = localeListCompat;
    }

    /**
     * Splits on every comma with limit -1, so trailing empty pieces are kept, and parses each
     * piece into one locale in order. For example, "en,fr" gives two locales, and "en," also gives
     * two pieces, the second one empty. Null or empty input returns the shared EMPTY instead of a
     * new object.
     */
    public static AppLocales forLanguageTags(String str) {
        if (str != null && !str.isEmpty()) {
            String[] split = str.split(",", -1);
            int length = split.length;
            Locale[] localeArr = new Locale[length];
            for (int i = 0; i < length; i++) {
                localeArr[i] = LocaleUtils.parseLocale(split[i]);
            }
            LocaleList fromLocales = LocaleListHelper.fromLocales(localeArr);
            return new AppLocales(new LocaleListCompat(fromLocales));
        }
        return EMPTY;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AppLocales)) {
            return false;
        }
        if (!this.localeList.equals(((AppLocales) obj).localeList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.localeList.locales.hashCode();
    }

    public final String toString() {
        return this.localeList.locales.toString();
    }
}
