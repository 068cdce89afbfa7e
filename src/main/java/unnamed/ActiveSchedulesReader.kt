package unnamed

/**
 * Reads the active schedules stored by the app's Room database. (Moved out of the merged
 * VariantHolder.)
 */
class ActiveSchedulesReader(
  @JvmField val dao: ActiveScheduleDao
) {
  /**
   * Registers an observer on the "active_schedules" table when the holder is created.
   */
  init {
    LiveDataMapping.map(
      dao.database.invalidationTracker().observe(arrayOf("active_schedules"), ScheduleQuery(dao, 1)),
      ScheduleListMapping(2)
    )
  }

  /**
   * Reads all active schedules, converts each to its model and sorts them with ScheduleOrder(2).
   * An empty table gives an empty list.
   */
  suspend fun collectAll(): List<Any?> {
    @Suppress("UNCHECKED_CAST")
    val entities = RoomCoroutines.execute(ScheduleQuery(dao, 0), dao.database, true, false) as Iterable<ActiveScheduleEntity>
    return entities.map { entity -> ScheduleConversions.toModel(entity) }.sortedWith(ScheduleOrder(2))
  }
}
