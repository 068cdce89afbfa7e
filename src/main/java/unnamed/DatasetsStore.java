package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the dataset definitions the screens show (definitions list, schedules, home):
 * definitions holds the latest list loaded from the server, for the screens to observe.
 */
public final class DatasetsStore extends ViewModel {
    public final MutableLiveData definitions = new MutableLiveData();
    /** The server API client the definitions are loaded with (DefinitionsLoadTask). */
    public ServerApiClient client;

    public LiveData getDefinitions() {
        return definitions;
    }
}
