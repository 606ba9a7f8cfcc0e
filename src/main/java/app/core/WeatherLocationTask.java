package app.core;

import java.lang.ref.WeakReference;

/**
 * The location lookup that the weather's confirm-location dialog starts when it shows
 * (DialogActionHandler 24): ActionRunnable.perform through the activity, which it holds only by
 * the weak reference.
 */
public final class WeatherLocationTask extends SuspendLambdaBase implements ContinuationInterface {
    public final ActionRunnable action;
    public final WeakReference activityRef;
    public final int kind;

    public WeatherLocationTask(ActionRunnable action, WeakReference activityRef, Continuation2 completion, int kind) {
        super(2, completion);
        this.action = action;
        this.activityRef = activityRef;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new WeatherLocationTask(action, activityRef, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((WeatherLocationTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return ActionRunnable.perform(action, activityRef, this);
    }
}
