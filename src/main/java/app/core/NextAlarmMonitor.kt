/*
 * Holds the next alarm time, starting from the stored preference. Its init block launches a
 * watcher coroutine on the given scope and registers a receiver for alarm-change broadcasts.
 * fetchNextAlarmTime runs a block on a background dispatcher.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences

/**
 * Keeps the time of the next scheduled alarm clock and listens for
 * NEXT_ALARM_CLOCK_CHANGED broadcasts.
 */
class NextAlarmMonitor(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope2,
    val preferences: SharedPreferences
) : AlarmClockSource {

    val alarmState = LazyValue(TaskDispatcher2(1, this))

    /**
     * This is 0 when nothing was stored, so a value exists before any broadcast arrives.
     */
    var nextScheduledAlarm: Long = preferences.getLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0)

    init {
        val receiver = DispatchingReceiver(0, this)
        CoroutineLauncher.launch(scope, null, 0, AlarmWatcher(this, null, 2), 3)
        val filter = IntentFilter()
        filter.addAction("android.app.action.NEXT_ALARM_CLOCK_CHANGED")
        StringUtil.registerReceiver(context, receiver, filter, null)
    }

    companion object {
        suspend fun fetchNextAlarmTime(monitor: NextAlarmMonitor): Long {
            val block = AlarmTimeBlock(monitor, null, 0)
            // A null result becomes 0, the same value used when no alarm is stored.
            val serviceAlarm = CoroutineLauncher.withContext(BackgroundDispatcher, block) as Long?
            return serviceAlarm?.toLong() ?: 0
        }
    }
}
