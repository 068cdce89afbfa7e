package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.util.performSuspending
import stasis.client_android.lib.model.server.schedules.Schedule

/**
 * Reads the local schedules stored by the app's Room database (table local_schedules). (Moved out
 * of the merged RendererImpl.)
 */
class LocalSchedulesReader(
    @JvmField val localSchedules: LocalScheduleDaoImpl
) {
    /**
     * The local schedules in start order, read again whenever the local_schedules table changes.
     */
    @JvmField
    val schedules: LiveData<Any?> =
        localSchedules.database.invalidationTracker.createLiveData(arrayOf("local_schedules"), false, LocalScheduleRows(localSchedules))
            .map { MappingFunction(13).invoke(it) }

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
