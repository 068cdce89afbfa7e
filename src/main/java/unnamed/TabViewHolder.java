/*
 * Plain mutable record with no behaviour that groups a tab view, its position, its TabLayout and a
 * TabMediator.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabViewHolder {
   public View tabView;
   public TabMediator mediator;
   public int position;
   public TabLayout tabLayout;
}
