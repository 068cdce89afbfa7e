/*
 * For each dataset definition, the search takes the latest entry up to a given instant, reads that
 * entry's metadata and matches the query pattern against the backed-up filesystem paths. The
 * results are keyed by definition id. A definition with no entry, or with no matching path, maps
 * to null. A failure while fetching any entry or metadata becomes a Failure, and all of these are
 * combined with Try.sequence. The companion's results wraps this for the screen, where a failed
 * search becomes an empty result.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import java.time.Instant
import java.util.UUID
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetEntry

/**
 * Searches the latest backed-up metadata of every dataset definition for a file pattern. (Moved
 * out of the merged VariantHolder.)
 */
class DatasetSearch(
  @JvmField val client: ServerApiClient
) {
  suspend fun search(query: SearchQuery, until: Instant): Try<SearchResult> {
    val pattern = query.pattern
    // a failed definitions fetch searches no definition
    val definitions: Iterable<DatasetDefinition> = client.datasetDefinitions().getOrElse { emptyList() }

    // pairs each definition with its latest entry up to the requested instant
    val latestEntries = definitions.map { definition ->
      Pair(definition, client.latestEntry(definition.id, until))
    }

    // Each pair holds a definition and either the latest entry with its metadata, null when there
    // is no entry, or the failure from either fetch.
    val entriesWithMetadata = latestEntries.map { (definition, latest) ->
      val entryWithMetadata: Try<Pair<DatasetEntry, DatasetMetadata>?> = when (latest) {
        is Failure -> Failure(latest.exception)
        is Success -> {
          val nested: Try<Try<Pair<DatasetEntry, DatasetMetadata>?>> = try {
            val entry = latest.value
            if (entry != null) {
              val withMetadata: Try<Pair<DatasetEntry, DatasetMetadata>?> =
                when (val metadata = client.datasetMetadata(entry)) {
                  is Failure -> Failure(metadata.exception)
                  is Success -> try {
                    Success(Pair(entry, metadata.value))
                  } catch (e: Throwable) {
                    // Fatal JVM errors and interruptions pass through unchanged; any other
                    // throwable becomes a Failure. The later catch blocks follow the same rule.
                    if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                      throw e
                    }
                    Failure(e)
                  }
                }
              Success(withMetadata)
            } else {
              // There is no entry up to until, so the pair is an empty success rather than a
              // failure.
              Success(Success(null))
            }
          } catch (e: Throwable) {
            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
              throw e
            }
            Failure(e)
          }
          // Flattening removes one Try layer, so a failed metadata read and a throw in this block
          // both end up as a single Failure.
          Try.flatten(nested)
        }
      }
      Pair(definition, entryWithMetadata)
    }

    val matches: List<Try<Pair<UUID, DatasetDefinitionResult?>>> = entriesWithMetadata.map { (definition, entryWithMetadata) ->
      when (entryWithMetadata) {
        is Failure -> Failure(entryWithMetadata.exception)
        is Success -> try {
          val found = entryWithMetadata.value
          val result = if (found == null) {
            Pair(definition.id, null)
          } else {
            val entry = found.first
            // This gives the matching paths mapped to their filesystem state. For example, two
            // matching files give a map of size two.
            val matchedPaths = found.second.filesystem.search(pattern)
            val definitionResult = DatasetDefinitionResult(definition.info, entry.id, entry.created, matchedPaths)
            // definitions without any matching path are reported without a result
            if (!matchedPaths.isEmpty()) Pair(definition.id, definitionResult) else Pair(definition.id, null)
          }
          Success(result)
        } catch (e: Throwable) {
          if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
            throw e
          }
          Failure(e)
        }
      }
    }

    // The pairs are combined into one Try. If its result is a Failure, the whole search returns
    // that failure.
    return when (val collected = Try.sequence(matches)) {
      is Failure -> Failure(collected.exception)
      is Success -> try {
        // With toMap, a later pair replaces an earlier pair that has the same definition id.
        Success(SearchResult(collected.value.toMap()))
      } catch (e: Throwable) {
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
          throw e
        }
        Failure(e)
      }
    }
  }

  companion object {
    /**
     * The search screen's search, with the API client service discovery gave the app; a failed
     * search shows as one that found nothing.
     */
    @JvmStatic
    fun results(navigator: Navigator, query: SearchQuery, until: Instant): LiveData<SearchResult> = liveData {
      // When the search fails, the screen gets an empty result map.
      emit(DatasetSearch(navigator.get()!!).search(query, until).getOrElse { SearchResult(emptyMap()) })
    }
  }
}
