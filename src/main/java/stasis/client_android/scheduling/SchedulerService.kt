package stasis.client_android.scheduling

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.preference.PreferenceManager
import androidx.room.util.performSuspending
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.ClientApplication
import stasis.client_android.lib.model.server.schedules.Schedule
import stasis.client_android.lib.ops.Operation
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase_Impl
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase_Impl
import unnamed.ActiveScheduleInsert
import unnamed.ActiveSchedulesReader
import unnamed.AssignmentField
import unnamed.AssignmentItem
import unnamed.BackupField
import unnamed.LocalBinder
import unnamed.LocalScheduleDelete
import unnamed.LocalSchedulesReader
import unnamed.NotificationHelpers
import unnamed.PairSource
import unnamed.ScheduleConversions
import unnamed.ScheduleExtras
import unnamed.ScheduleGroups
import unnamed.Store
import unnamed.Success
import unnamed.SwitchingLambda
import unnamed.startBackup

/**
 * Keeps the schedules put to use on this device. The schedules screen binds to it (LocalBinder),
 * observes [schedules] (the active schedules with the local schedules they run on) and changes
 * them through it. The schedules are the local ones and the server's public ones (existing), read
 * when the service is created. For each active schedule an alarm is set at its schedule's next time;
 * the alarm starts this service with the assignment in its extras (ScheduleExtras), and the
 * assignment runs (a backup assignment starts its definition's backup) and gets its next alarm.
 */
class SchedulerService : Service() {
    lateinit var schedules: LiveData<ScheduleGroups>
    private lateinit var active: ActiveSchedulesReader
    private lateinit var local: LocalSchedulesReader
    private val existing = MutableLiveData<List<Schedule>>(emptyList())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val alarms = Observer<ScheduleGroups> { setAlarms(it) }

    override fun onCreate() {
        super.onCreate()
        active = ActiveSchedulesReader(ActiveScheduleEntityDatabase_Impl.getInstance(this).dao())
        local = LocalSchedulesReader(LocalScheduleEntityDatabase_Impl.getInstance(this).dao())
        schedules = PairSource.combine(PairSource.combine(active.schedules, local.schedules), existing).map { pair ->
            pair as Pair<*, *>
            val (assignments, locals) = pair.first as Pair<*, *>
            ScheduleGroups(assignments as List<*>, locals as List<*>, pair.second as List<*>)
        }
        schedules.observeForever(alarms)
        scope.launch { loadExisting() }
    }

    override fun onDestroy() {
        schedules.removeObserver(alarms)
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder = LocalBinder(this)

    /** An alarm went off: its assignment runs if it is still active, and its next alarm is set. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ActionScheduleFired) {
            val item = ScheduleExtras.readScheduleExtra(intent, ExtraSchedule)
            scope.launch {
                if (active.collectAll().any { (it as AssignmentItem).id == item.id }) {
                    run(item.assignment)
                    (loadExisting() + local.loadSchedules()).firstOrNull { it.id == item.assignment.scheduleId }?.let { setAlarm(item, it) }
                }
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * A backup assignment starts its definition's backup as the definition's details do, unless a
     * restriction (no or a metered network) holds it back, and tells so on the scheduling channel.
     */
    private fun run(assignment: AssignmentField) {
        if (assignment !is BackupField) return
        val application = application as ClientApplication
        val restrictions = SwitchingLambda(application, 2, PreferenceManager.getDefaultSharedPreferences(application)).invoke(null) as List<*>
        val notifications = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (restrictions.filterNotNull().isNotEmpty()) {
            val reason = Exception(getString(R.string.dataset_definition_start_backup_disabled_content))
            return NotificationHelpers.notifyFailure(notifications, this, assignment.definition.hashCode(), getString(R.string.backup_operation), reason)
        }
        val operation = startBackup(assignment.definition, null, application.navigator().executor, Store(application)) {}
        NotificationHelpers.showOperationNotification(
            notifications, this, operation.hashCode(),
            getString(R.string.backup_operation), Operation.Type.Backup
        )
    }

    /** Puts a schedule to use (e.g. a backup of a definition on it). */
    fun assign(assignment: AssignmentField) {
        val row = ScheduleConversions.fromModel(AssignmentItem(0, assignment))
        scope.launch { performSuspending(active.dao.database, false, true, ActiveScheduleInsert(active.dao, row)) }
    }

    /** Stops one assignment; its alarm is cancelled. */
    fun unassign(item: AssignmentItem) {
        pendingIntent(item, PendingIntent.FLAG_NO_CREATE)?.let { (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it) }
        scope.launch {
            performSuspending(active.dao.database, false, true) { connection ->
                val statement = connection.prepare("DELETE FROM active_schedules WHERE id = ?")
                try {
                    statement.bindLong(1, item.id)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }

    /** Removes a local schedule. */
    fun remove(schedule: UUID) {
        scope.launch { performSuspending(local.localSchedules.database, false, true, LocalScheduleDelete(local.localSchedules, schedule)) }
    }

    /** The server's public schedules, read anew and handed on (those read before when none can be read). */
    private suspend fun loadExisting(): List<Schedule> =
        ((application as ClientApplication).navigator().get()?.publicSchedules() as? Success)?.value?.also { existing.postValue(it) }
            ?: existing.value.orEmpty()

    /**
     * Sets, for each active schedule whose schedule is known, the alarm of its schedule's next time
     * (an id of both an existing and a new schedule is the existing one's, as on the schedules screen).
     */
    private fun setAlarms(groups: ScheduleGroups) {
        for (item in groups.assignments) {
            item as AssignmentItem
            val schedule = (groups.existingSchedules + groups.newSchedules)
                .firstOrNull { (it as Schedule).id == item.assignment.scheduleId } as Schedule? ?: continue
            setAlarm(item, schedule)
        }
    }

    /** Sets the assignment's alarm at its schedule's next time after now (replacing the one it had). */
    private fun setAlarm(item: AssignmentItem, schedule: Schedule) {
        val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val at = next(schedule, LocalDateTime.now()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val intent = pendingIntent(item, PendingIntent.FLAG_UPDATE_CURRENT)!!
        if (canScheduleExactAlarms(this)) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, intent)
        } else {
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, intent)
        }
    }

    private fun pendingIntent(item: AssignmentItem, flags: Int): PendingIntent? {
        val intent = Intent(this, SchedulerService::class.java).setAction(ActionScheduleFired)
        ScheduleExtras.putScheduleExtra(intent, ExtraSchedule, item)
        return PendingIntent.getService(this, item.id.toInt(), intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val ActionScheduleFired: String = "stasis.client_android.scheduling.SchedulerService.action.schedule_fired"
        const val ExtraSchedule: String = "stasis.client_android.scheduling.SchedulerService.extra.schedule"

        /** The first time of a schedule after now: its start, or the start plus whole intervals. */
        @JvmStatic
        fun next(schedule: Schedule, now: LocalDateTime): LocalDateTime {
            if (schedule.start.isAfter(now)) return schedule.start
            val intervals = Duration.between(schedule.start, now).toMillis() / schedule.interval.toMillis() + 1
            return schedule.start.plus(schedule.interval.multipliedBy(intervals))
        }

        /** Whether alarms go off at their exact time (else the schedules screen says it is inactive). */
        @JvmStatic
        fun canScheduleExactAlarms(context: Context): Boolean =
            Build.VERSION.SDK_INT < 31 || (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
    }
}
