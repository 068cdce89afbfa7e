package unnamed

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Periodic server check (the app part of StateHolder, its kind 6): after an initial delay, checks
 * the server source every interval and reports to the handler; it starts as soon as it is built.
 * (Moved out of the merged StateHolder.)
 */
class ServerMonitor {
    @JvmField
    var kind: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(
        g: Duration,
        h: Duration,
        i: ServerApiClient,
        j: BoundHandler,
        scope: CoroutineScope
    ) {
        kind = 6
        primary = g
        secondary = h
        tertiary = i
        // All four fields are assigned before the launch, so the task never sees them unset.
        quaternary = j
        // The task starts as soon as the object is built; cancelling the scope is the only way
        // shown to stop it.
        scope.launch(block = ScopedTask(this, null, 8))
    }
}
