package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the dataset definitions from the server (kind 3 of the merged DatasetLoadTask): the store
 * keeps them for the screens that observe it, and the list screen's action shows the outcome.
 * (The continuation argument is that of a compiled lambda and is not used.)
 */
class DefinitionsLoadTask(
    val action: DatasetActionState,
    val datasets: DatasetsStore,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val definitions = datasets.client().datasetDefinitions()
        if (definitions is Success) {
            datasets.definitions.value = definitions.value
        }
        action.invoke(definitions)
    }
}
