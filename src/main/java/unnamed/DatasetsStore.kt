package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.launch
import stasis.client_android.ClientApplication
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetDefinition

/**
 * View model of the dataset definitions the screens show (home, definitions list, details, form,
 * schedules), one for the activity: [definitions] holds the latest list loaded from the server, for
 * the screens to observe; the other calls give their outcome as live data. Calls go through the
 * API client the app's Navigator uses now.
 */
class DatasetsStore(application: Application) : AndroidViewModel(application) {
    @JvmField
    val definitions = MutableLiveData<List<DatasetDefinition>>()

    private val navigator: Navigator = (application as ClientApplication).navigator()

    /** The definitions, loaded anew for the screen that asks. */
    fun getDefinitions(): LiveData<List<DatasetDefinition>> {
        viewModelScope.launch {
            (client().datasetDefinitions() as? Success)?.let { definitions.value = it.value }
        }
        return definitions
    }

    /** The API client in use now (there is one once the user is logged in). */
    fun client(): ServerApiClient = navigator.get()

    fun definition(definition: UUID): LiveData<Try<DatasetDefinition>> =
        liveData { emit(client().datasetDefinition(definition)) }

    fun createDefinition(
        info: String,
        device: UUID,
        redundantCopies: Int,
        existingVersions: DatasetDefinition.Retention,
        removedVersions: DatasetDefinition.Retention
    ): LiveData<Try<CreatedDatasetDefinition>> =
        liveData { emit(client().createDatasetDefinition(info, device, redundantCopies, existingVersions, removedVersions)) }

    fun updateDefinition(
        definition: UUID,
        info: String,
        redundantCopies: Int,
        existingVersions: DatasetDefinition.Retention,
        removedVersions: DatasetDefinition.Retention
    ): LiveData<Try<Unit>> =
        liveData { emit(client().updateDatasetDefinition(definition, info, redundantCopies, existingVersions, removedVersions)) }

    fun removeDefinition(definition: UUID): LiveData<Try<Unit>> =
        liveData { emit(client().deleteDatasetDefinition(definition)) }
}

