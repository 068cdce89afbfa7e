package unnamed;

import java.util.Arrays;
import java.util.Locale;

public abstract class LocaleUtils
{
    /**
     * Expects a BCP 47 tag with hyphens, such as "en-US". Parsing stops at the first ill-formed
     * subtag instead of throwing.
     */
    public static Locale parseLocale(String value)
    {
        return Locale.forLanguageTag(value);
    }

    /**
     * Equality is checked first, so two identical pseudo-locales still return true. The comparison
     * is not symmetric, because only locale0's script and country decide which rule applies.
     */
    public static boolean areEquivalent(Locale locale0, Locale locale1)
    {
        if (locale0.equals(locale1)) return true;

        /*
         * If the languages don't match, locales are definitely not
         * equivalent.
         */
        if (!locale0.getLanguage().equals(locale1.getLanguage())) return false;
        
        /*
         * If either locale is special-purpose, then they can never be equivalent.
         */
        if (Arrays.asList(pseudoLocales).contains(locale0) || Arrays.asList(pseudoLocales).contains(locale1)) return false;

        /*
         * Without a script for the first locale, the countries decide;
         * otherwise the scripts have to match.
         */
        String script0 = LocaleData.scriptOf(LocaleData.maximize(LocaleData.wrap(locale0)));
        if (script0.isEmpty())
        {
            String country = locale0.getCountry();

            // If locale0 has neither script nor country, any locale1 with the same language
            // matches.
            return country.isEmpty() || country.equals(locale1.getCountry());
        }

        return script0.equals(LocaleData.scriptOf(LocaleData.maximize(LocaleData.wrap(locale1))));
    }
    
    public static final Locale[] pseudoLocales =
    {
        new Locale("en", "XA"), new Locale("ar", "XB")
    };
}
