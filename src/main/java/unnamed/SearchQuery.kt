package unnamed

/** What a search (DatasetSearch) looks for: the pattern matched against backed-up paths. */
data class SearchQuery(
  @JvmField val pattern: Regex
)
