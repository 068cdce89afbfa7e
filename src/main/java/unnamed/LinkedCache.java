/*
 * ViewModel owning one insertion-ordered map that outlives configuration changes.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.LinkedHashMap;

public final class LinkedCache extends ViewModel {
    public final LinkedHashMap cache = new LinkedHashMap();
}
