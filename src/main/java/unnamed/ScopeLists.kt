@file:JvmName("ScopeLists")

package unnamed

/**
 * Keeps the real member scopes of a list, dropping nulls and the empty scope. (Moved out of the
 * merged StasisUtils.)
 */
fun filterValid(items: ArrayList<Scope?>): Cast<Scope> {
    val result = Cast<Scope>()
    for (item in items) {
        // Both null entries and the EmptyScope singleton are dropped.
        if (item != null && item != EmptyScope.INSTANCE) {
            result.add(item)
        }
    }
    return result
}
