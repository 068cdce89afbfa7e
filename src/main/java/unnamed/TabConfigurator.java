package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Configures a pager's tabs, told apart by kind. Kind 20 (the rules screen's pages): the tabs are
 * plain page markers with no text, as each page shows its own definition in its title.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 20:
                return;
        }
        throw new IllegalArgumentException("No tab configuration of kind " + kind);
    }
}
