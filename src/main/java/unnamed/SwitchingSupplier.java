package unnamed;

import java.util.regex.Pattern;

import androidx.navigation.NavDeepLink;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import stasis.client_android.activities.fragments.search.SearchFragment;

public final class SwitchingSupplier implements Task {
    public final int kind;
    public final String text;

    public SwitchingSupplier(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

 /**
  * Kind 0 builds a NavDeepLink from the text (a route's deep link). Any other kind builds a Regex that matches the text
  * literally.
  */
 @Override
    public final Object execute() {
        int kind = this.kind;
        String text = this.text;
        switch (kind) {
            case 0:
                return new NavDeepLink(text, null, null);
            default:
                {
                    // Touches SearchFragment so that its static state is initialized first
                    Pattern pattern = SearchFragment.filterPattern;
                    return new Regex(text, RegexOption.LITERAL);
                }
        }
    }
}
