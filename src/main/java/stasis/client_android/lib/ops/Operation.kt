package stasis.client_android.lib.ops

import java.time.Instant
import java.util.UUID

/**
 * A backup or recovery run that can be stopped; its kind, progress and the restrictions that
 * can hold it back.
 */
interface Operation {
    fun type(): Type

    fun stop()

    sealed class Type {
        object Backup : Type()
        object Recovery : Type()
    }

    data class Progress(
        val started: Instant,
        val total: Int,
        val processed: Int,
        val failures: Int,
        val completed: Instant?
    )

    sealed class Restriction {
        object NoConnection : Restriction()
        object LimitedNetwork : Restriction()
    }

    companion object {
        fun generateId(): UUID = UUID.randomUUID()
    }
}
