package app.core

import android.app.AlarmManager
import kotlin.Unit

/**
 * Reads the trigger time of the next alarm clock that the user has set from the monitor's alarm
 * manager; null when none is set. NextAlarmMonitor.fetchNextAlarmTime runs it on the background
 * dispatcher.
 */
class AlarmTimeBlock(
    @JvmField val monitor: NextAlarmMonitor,
    completion: Continuation2?,
    @JvmField val id: Int,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        return (monitor.alarmState.value as AlarmManager).nextAlarmClock?.triggerTime
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 = AlarmTimeBlock(monitor, completion, id)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as AlarmTimeBlock).invokeSuspend(Unit)
}
