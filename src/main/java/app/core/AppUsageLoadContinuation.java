/*
 * Continuation for AppUsageLoader.loadAppUsage. When resumed, it stores the incoming value, sets
 * the top bit of state and calls loadAppUsage again with itself.
 */
package app.core;

public final class AppUsageLoadContinuation extends ResolvableSource {
    public Object result;
    public int state;
    public final AppUsageLoader loader;

    public AppUsageLoadContinuation(AppUsageLoader loader, ResolvableSource completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.loader.loadAppUsage(null, this);
    }
}
