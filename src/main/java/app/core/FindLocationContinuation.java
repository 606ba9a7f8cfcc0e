/*
 * Carries the state of a suspended WeatherManager.findLocation call: a saved query, flag and time,
 * plus the resume label and result.
 */
package app.core;

public final class FindLocationContinuation extends ResolvableSource {
    public long savedTime;
    public LocationQuery savedQuery;
    public boolean savedFlag;
    public int label;
    public final WeatherManager owner;
    public Object result;

    public FindLocationContinuation(WeatherManager manager, ResolvableSource continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On resume the label's sign bit is set, and findLocation is re-entered with null, false
        // and 0 plus this object.
        this.label |= Integer.MIN_VALUE;
        return owner.findLocation(null, false, 0L, this);
    }
}
