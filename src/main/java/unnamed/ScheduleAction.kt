package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import stasis.client_android.activities.fragments.schedules.SchedulesFragment
import stasis.client_android.lib.model.server.schedules.Schedule
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase_Impl

/**
 * Stores a schedule from the local schedule form as a local schedule of this device (kind 1, the
 * one used); an existing one with the same id is replaced. (The continuation argument is that of a
 * compiled lambda and is not used.)
 */
class ScheduleAction(
    val fragment: SchedulesFragment,
    val schedule: Schedule,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = LocalScheduleEntityDatabase_Impl.getInstance(fragment.requireContext()).dao()
        val record = ScheduleRecord(schedule.id, schedule.info, schedule.start, schedule.interval, schedule.created)
        performSuspending(dao.database, false, true) { connection ->
            LocalScheduleInsert(dao, record).invoke(connection)
        }
    }
}
