package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stasis.client_android.lib.model.server.datasets.DatasetDefinition

/**
 * Loads the dataset definitions with the server API client (kind 1 of the merged DatasetLoadTask;
 * DatasetLoadStart launches it in the client's scope) and hands the outcome to the callback on the
 * main thread. (The continuation argument is that of a compiled lambda and is not used.)
 */
class DatasetLoadTask(
    val callback: (Try<List<DatasetDefinition>>) -> Any?,
    val client: ServerApiClient,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val definitions = client.datasetDefinitions()
        withContext(Dispatchers.Main) { callback(definitions) }
    }
}
