/*
 * Continuation for a suspended isDralalioDefaultLauncher call on its helper: on resume it stores
 * the result, sets the top bit of state, and calls that method again with itself.
 */
package app.core;

public final class DefaultLauncherCheckContinuation extends ResolvableSource {
    public Object result;
    public int state;
    public final DefaultLauncherHelper owner;

    public DefaultLauncherCheckContinuation(DefaultLauncherHelper defaultLauncherHelper, SuspendContinuation continuation) {
        super(continuation);
        this.owner = defaultLauncherHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.isDralalioDefaultLauncher(this);
    }
}
