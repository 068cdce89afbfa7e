/*
 * Fragment base keeping OnSelectionChangedListeners in a LinkedHashSet, so duplicates are dropped
 * and insertion order is kept.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import java.util.LinkedHashSet;

public abstract class ListenerHostBase extends Fragment {

  public final LinkedHashSet listeners = new LinkedHashSet();

  public void addListener(OnSelectionChangedListener listener) {
    listeners.add(listener);
  }
}
