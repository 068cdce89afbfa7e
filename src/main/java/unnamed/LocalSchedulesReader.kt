package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.map
import stasis.client_android.lib.model.server.schedules.Schedule

/**
 * Reads the local schedules stored by the app's Room database (table local_schedules). (Moved out
 * of the merged RendererImpl.)
 */
class LocalSchedulesReader(
    @JvmField val localSchedules: LocalScheduleDaoImpl
) {
    init {
        // A flow of the local schedules, read again whenever the local_schedules table changes;
        // it reads nothing until it is collected.
        createFlow(localSchedules.database, false, arrayOf("local_schedules"), LocalScheduleRows(localSchedules))
            .map { records -> schedulesOf(records as Iterable<ScheduleRecord>) }
    }

    suspend fun loadSchedules(): List<Schedule> {
        val database = localSchedules.database
        val records = performSuspending(database, true, false, LocalScheduleRows(localSchedules)) as Iterable<ScheduleRecord>

        return schedulesOf(records)
    }

    private fun schedulesOf(records: Iterable<ScheduleRecord>): List<Schedule> =
        records.map { record ->
            val created = record.created
            // Both timestamp arguments take the record's created value, and the flag is always
            // false.
            Schedule(
                record.id,
                record.info,
                false,
                record.start,
                record.interval,
                created,
                created
            )
        }.sortedWith(MultiComparator(24))
}
