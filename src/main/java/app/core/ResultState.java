/*
 * Keeps resume state for AppResourceSource.load. On resume it saves the incoming value, sets the
 * top flag bit and calls load again with itself as the continuation.
 */
package app.core;

public final class ResultState extends ResolvableSource {
    public final AppResourceSource delegate;
    public Object result;
    public int flags;

    public ResultState(AppResourceSource appResourceSource, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.delegate = appResourceSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= -2147483648;
        return this.delegate.load(null, this);
    }
}
