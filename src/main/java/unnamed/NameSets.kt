/*
 * Merges two name collections. If second is empty, first is returned unchanged, even when it is
 * null. If first is null, second itself is returned. A LinkedHashSet first gains second's elements
 * in place. Any other first is copied into a new set, with duplicates dropped.
 */
@file:JvmName("NameSets")

package unnamed

fun mergeCollections(first: Collection<String>?, second: Collection<String>): Collection<String>? =
    if (second.isEmpty()) first else if (first == null) second else if (first is LinkedHashSet) first.also { it.addAll(second) } else
        first.toMutableSet().also { it.addAll(second) }
