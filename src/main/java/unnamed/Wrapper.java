package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * View model that keeps a navigation back stack entry's SavedStateHandle across configuration
 * changes.
 */
public final class Wrapper extends ViewModel {
    public final SavedStateHandle handle;

    public Wrapper(SavedStateHandle handle) {
        this.handle = handle;
    }
}
