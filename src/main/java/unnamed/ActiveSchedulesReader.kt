package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.util.performSuspending

/**
 * Reads the active schedules stored by the app's Room database. (Moved out of the merged
 * VariantHolder.)
 */
class ActiveSchedulesReader(
  @JvmField val dao: ActiveScheduleDaoImpl
) {
  /**
   * The active schedules (AssignmentItem) in id order, read again whenever the "active_schedules"
   * table changes.
   */
  @JvmField
  val schedules: LiveData<Any?> =
    dao.database.invalidationTracker.createLiveData(arrayOf("active_schedules"), false, ActiveScheduleReader(dao, 1))
      .map { MappingFunction(2).invoke(it) }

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
