/*
 * Holds the suspended state of a LauncherContext call: invokeSuspend stores each resume result and
 * passes this object back into owner.resume so the call continues.
 */
package app.core;

import dralalio.launcher.niagarald.LauncherContext;

public final class ThemeQueryContinuation extends ResolvableSource {
    public int resultFlags;
    public ChildJob pending;
    public int index;
    public Object result;
    public final LauncherContext owner;

    public ThemeQueryContinuation(LauncherContext owner, ResolvableSource continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
