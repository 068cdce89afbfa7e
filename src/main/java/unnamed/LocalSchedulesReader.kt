package unnamed

import stasis.client_android.lib.model.server.schedules.Schedule

/**
 * Reads the local schedules stored by the app's Room database (table local_schedules). (Moved out
 * of the merged RendererImpl.)
 */
class LocalSchedulesReader(
    @JvmField val localSchedules: LocalSchedules
) {
    init {
        // The observer on the local_schedules table is set up as soon as the object is
        // constructed.
        StreamTransforms.map(
            localSchedules.database.invalidationTracker().observe(arrayOf("local_schedules"), LoaderCallback(localSchedules, 1)),
            SelectorFunction(13)
        )
    }

    suspend fun loadSchedules(): List<Schedule> {
        val database = localSchedules.database
        val records = CoroutineUtil.runQuery(LoaderCallback(localSchedules, 0), database, true, false) as Iterable<ScheduleRecord>

        return records.map { record ->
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
        }.sortedWith(Comparator2(24))
    }
}
