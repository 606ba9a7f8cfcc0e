package app.core

import kotlin.Unit

/**
 * The monitor's start-up coroutine: reads the time of the next alarm clock and, when it differs
 * from the one held, keeps it in the monitor and in its preference.
 */
class AlarmWatcher(
    @JvmField val monitor: NextAlarmMonitor,
    completion: Continuation2?,
    @JvmField val id: Int,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        if (label == 0) {
            AppUtils.throwIfFailed(value)
            label = 1
            value = callSuspending(this) { NextAlarmMonitor.fetchNextAlarmTime(monitor) }
            if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return value
            }
        } else {
            AppUtils.throwIfFailed(value)
        }
        val time = (value as Number).toLong()
        if (monitor.nextScheduledAlarm != time) {
            monitor.nextScheduledAlarm = time
            monitor.preferences.edit().putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", time).apply()
        }
        return Unit
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 = AlarmWatcher(monitor, completion, id)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as AlarmWatcher).invokeSuspend(Unit)
}
