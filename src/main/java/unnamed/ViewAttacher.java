package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;
import java.util.UUID;

import kotlin.Pair;

import stasis.client_android.activities.fragments.rules.RulesFragment;

/**
 * Adapter of the rules screen's pager: one RulesListFragment per group of rules (pages are the
 * (definition id, rules) pairs, in order); each page gets, under its argumentsKey, the key under
 * which the rules screen registered its RulesListState: the definition's id, or "none" for the
 * rules without a definition.
 */
public final class ViewAttacher extends FragmentStateAdapter {
    public final List pages;

    public ViewAttacher(RulesFragment fragment, List pages) {
        super(fragment);
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public Fragment createFragment(int position) {
        UUID definition = (UUID) ((Pair) pages.get(position)).getFirst();
        RulesListFragment page = new RulesListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(page.argumentsKey, definition == null ? "none" : definition.toString());
        page.setArguments(arguments);
        return page;
    }
}
