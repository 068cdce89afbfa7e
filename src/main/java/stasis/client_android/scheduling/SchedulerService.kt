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
import unnamed.SwitchingLambda
import unnamed.startBackup

/**
 * Keeps the schedules put to use on this device. The schedules screen binds to it (LocalBinder),
 * observes [schedules] (the active schedules with the local schedules they run on) and changes
 * them through it. For each active schedule an alarm is set at its schedule's next time; the alarm
 * starts this service with the assignment in its extras (ScheduleExtras), and the assignment runs:
 * a backup assignment starts its definition's backup.
 */
class SchedulerService : Service() {
    lateinit var schedules: LiveData<ScheduleGroups>
    private lateinit var active: ActiveSchedulesReader
    private lateinit var local: LocalSchedulesReader
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val alarms = Observer<ScheduleGroups> { setAlarms(it) }

    override fun onCreate() {
        super.onCreate()
        active = ActiveSchedulesReader(ActiveScheduleEntityDatabase_Impl.getInstance(this).dao())
        local = LocalSchedulesReader(LocalScheduleEntityDatabase_Impl.getInstance(this).dao())
        // No schedules come from the server: the existing (server) schedules stay empty.
        schedules = PairSource.combine(active.schedules, local.schedules).map { pair ->
            pair as Pair<*, *>
            ScheduleGroups(pair.first as List<*>, pair.second as List<*>, emptyList<Schedule>())
        }
        schedules.observeForever(alarms)
    }

    override fun onDestroy() {
        schedules.removeObserver(alarms)
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder = LocalBinder(this)

    /** An alarm went off: its assignment runs if it is still active. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ActionScheduleFired) {
            val item = ScheduleExtras.readScheduleExtra(intent, ExtraSchedule)
            scope.launch {
                if (active.collectAll().any { (it as AssignmentItem).id == item.id }) {
                    run(item.assignment)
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
        if (restrictions.filterNotNull().isNotEmpty()) return
        val operation = startBackup(assignment.definition, null, application.navigator().executor, Store(application)) {}
        NotificationHelpers.showOperationNotification(
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager, this, operation.hashCode(),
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

    /** Sets, for each active schedule whose schedule is known, the alarm of its schedule's next time. */
    private fun setAlarms(groups: ScheduleGroups) {
        val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val now = LocalDateTime.now()
        for (item in groups.assignments) {
            item as AssignmentItem
            val schedule = (groups.newSchedules + groups.existingSchedules)
                .firstOrNull { (it as Schedule).id == item.assignment.scheduleId } as Schedule? ?: continue
            val at = next(schedule, now).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val intent = pendingIntent(item, PendingIntent.FLAG_UPDATE_CURRENT)!!
            if (canScheduleExactAlarms(this)) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, intent)
            } else {
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, intent)
            }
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
        private fun next(schedule: Schedule, now: LocalDateTime): LocalDateTime {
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
