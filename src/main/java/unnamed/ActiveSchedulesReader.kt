package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.map

/**
 * Reads the active schedules stored by the app's Room database. (Moved out of the merged
 * VariantHolder.)
 */
class ActiveSchedulesReader(
  @JvmField val dao: ActiveScheduleDaoImpl
) {
  /**
   * Registers an observer on the "active_schedules" table when the holder is created.
   */
  init {
    createFlow(dao.database, false, arrayOf("active_schedules"), ActiveScheduleReader(dao, 1))
      .map { MappingFunction(2).invoke(it) }
  }

  /**
   * Reads all active schedules, converts each to its model and sorts them with MultiComparator(2).
   * An empty table gives an empty list.
   */
  suspend fun collectAll(): List<Any?> {
    @Suppress("UNCHECKED_CAST")
    val entities = performSuspending(dao.database, true, false, ActiveScheduleReader(dao, 0)) as Iterable<ActiveScheduleEntity>
    return entities.map { entity -> ScheduleConversions.toModel(entity) }.sortedWith(MultiComparator(2))
  }
}
