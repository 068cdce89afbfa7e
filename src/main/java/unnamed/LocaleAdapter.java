/*
 * Reads and writes java.util.Locale values as JSON strings, with JSON null mapping to a null
 * Locale in both directions.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Adapter for Locales. This will only work for locales of the form
 * language_country_variant. Does not support extensions like "ar_EG_#u-nu-latn".
 */
public class LocaleAdapter extends ValueTypeAdapter<Locale> {
    @Override
    public Locale read(JsonReaderWrapper in) {
        // A peek result of 9 is consumed with nextNull, and null is returned.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String str = in.nextString();
        // Splitting on "_" gives up to three tokens, for example "en_US" gives language en and
        // country US. Because empty tokens are skipped, "en__POSIX" gives country POSIX, and an
        // empty string leaves language null, which the Locale constructor rejects with
        // NullPointerException.
        StringTokenizer tokenizer = new StringTokenizer(str, "_");
        String language = null;
        String country = null;
        String variant = null;
        if (tokenizer.hasMoreElements()) {
            language = tokenizer.nextToken();
        }
        if (tokenizer.hasMoreElements()) {
            country = tokenizer.nextToken();
        }
        if (tokenizer.hasMoreElements()) {
            variant = tokenizer.nextToken();
        }
        if (country == null && variant == null) {
            return new Locale(language);
        } else if (variant == null) {
            return new Locale(language, country);
        } else {
            return new Locale(language, country, variant);
        }
    }

    @Override
    public void write(JsonWriterWrapper out, Locale value)
            throws IOException {
        // Written through Locale.toString, so Locale("en", "US") becomes "en_US".
        out.value(value == null ? null : value.toString());
    }
}
