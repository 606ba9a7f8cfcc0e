/*
 * Continuation frame for WeatherManager.fetchForecast. Resuming stores the incoming result, flags
 * the frame and re-enters fetchForecast with this same object, so that call can read the saved
 * fields and continue.
 */
package app.core;

public final class SuspendResumeImpl extends ResolvableSource {
    public final WeatherManager owner;
    public CapturedState savedState;
    public SavedValue savedArg;
    public SavedValue savedTemp;
    public SavedValue savedRef;
    public Object result;
    public int resumeState;

    public SuspendResumeImpl(WeatherManager owner, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark the frame as resumed and leaves the other bits of resumeState
        // unchanged.
        this.resumeState |= Integer.MIN_VALUE;

        Object next = this.owner.fetchForecast(this);
        return next;
    }
}
