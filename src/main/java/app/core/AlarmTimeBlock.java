package app.core;

import android.app.AlarmManager;

/**
 * Reads the trigger time of the next alarm clock that the user has set from the monitor's alarm
 * manager; null when none is set. NextAlarmMonitor.fetchNextAlarmTime runs it on the background
 * dispatcher.
 */
public final class AlarmTimeBlock extends SuspendLambdaBase implements ContinuationInterface {
    public final NextAlarmMonitor monitor;
    public final int id;

    public AlarmTimeBlock(NextAlarmMonitor monitor, Continuation2 completion, int id) {
        super(2, completion);
        this.monitor = monitor;
        this.id = id;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new AlarmTimeBlock(monitor, completion, id);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AlarmTimeBlock) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHolder.throwIfFailed(result);
        AlarmManager.AlarmClockInfo next = ((AlarmManager) monitor.getAlarmState().getValue()).getNextAlarmClock();
        return next == null ? null : next.getTriggerTime();
    }
}
