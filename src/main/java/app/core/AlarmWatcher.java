package app.core;

/**
 * The monitor's start-up coroutine: reads the time of the next alarm clock and, when it differs
 * from the one held, keeps it in the monitor and in its preference.
 */
public final class AlarmWatcher extends SuspendLambdaBase implements ContinuationInterface {
    public final NextAlarmMonitor monitor;
    public final int id;
    public int label;

    public AlarmWatcher(NextAlarmMonitor monitor, Continuation2 completion, int id) {
        super(2, completion);
        this.monitor = monitor;
        this.id = id;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new AlarmWatcher(monitor, completion, id);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AlarmWatcher) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultHolder.throwIfFailed(result);
            label = 1;
            result = NextAlarmMonitor.Companion.fetchNextAlarmTime(monitor, this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            ResultHolder.throwIfFailed(result);
        }
        long time = ((Number) result).longValue();
        if (monitor.getNextScheduledAlarm() != time) {
            monitor.setNextScheduledAlarm(time);
            monitor.getPreferences().edit().putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", time).apply();
        }
        return Unit.INSTANCE;
    }
}
