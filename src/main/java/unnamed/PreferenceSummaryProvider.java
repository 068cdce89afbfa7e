/*
 * Supplies the summary text to show for a given Preference.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceSummaryProvider {

    CharSequence getSummary(Preference preference);
}
