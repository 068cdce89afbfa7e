package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;
import java.util.UUID;

import kotlin.Pair;

import stasis.client_android.activities.fragments.rules.RulesFragment;

/**
 * Remembers the rules screen's selected page: the definition id of the page shown (null for the
 * rules without a definition), which the screen selects again when it shows its pages anew.
 */
public final class RulesPageCallback extends ViewPager2.OnPageChangeCallback {
    public final RulesFragment fragment;
    public final List pages;

    public RulesPageCallback(RulesFragment fragment, List pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public void onPageSelected(int position) {
        // Only the latest showing's callback is registered (RulesPagesCallback removes the one
        // before); a position past its pages is ignored.
        if (position >= pages.size()) {
            return;
        }
        fragment.selectedDefinition = (UUID) ((Pair) pages.get(position)).getFirst();
    }
}
