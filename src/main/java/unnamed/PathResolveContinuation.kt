/*
 * Loads entries with the owner's client, filter and settings, passes each entry's path in the
 * given file system to DescriptorUtils.resolve with the owner's resolver, then emits every result
 * to the receiver.
 */
package unnamed

import java.nio.file.FileSystem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow

suspend fun resolvePaths(owner: StateHolder2, system: FileSystem, receiver: FlowCollector<Any?>) {
    val ref = StateHolder2.loadEntries(owner.client, owner.filter, owner.settings).map {
        DescriptorUtils.resolve(
            DescriptorUtils.DEFAULT,
            system.getPath(it.path),
            owner.resolver,
            it
        )
    }.asFlow()
    ref.collect(receiver)
}
