package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import java.util.UUID
import stasis.client_android.ClientApplication
import stasis.client_android.lib.model.server.datasets.DatasetEntry

/**
 * View model of the dataset entries (backups) the definition details and entry details screens
 * show: each call gives its outcome as live data. Calls go through the Navigator's API client; an
 * entry's metadata is read from its metadata crate on the core server (DatasetMetadataReader).
 */
class DatasetEntriesStore(application: Application) : AndroidViewModel(application) {
    private val app = application as ClientApplication
    private val navigator: Navigator = app.navigator()

    fun entries(definition: UUID): LiveData<Try<List<DatasetEntry>>> =
        liveData { emit(navigator.get().datasetEntries(definition)) }

    fun entry(entry: UUID): LiveData<Try<DatasetEntry>> =
        liveData { emit(navigator.get().datasetEntry(entry)) }

    fun latestEntry(definition: UUID): LiveData<Try<DatasetEntry?>> =
        liveData { emit(navigator.get().latestEntry(definition, null)) }

    fun removeEntry(entry: UUID): LiveData<Try<Unit>> =
        liveData { emit(navigator.get().deleteDatasetEntry(entry)) }

    /** The entry's metadata, decrypted with this device's secret. */
    fun metadata(entry: DatasetEntry): LiveData<Try<DatasetMetadata>> =
        liveData { emit(navigator.get().datasetMetadata(entry)) }
}
