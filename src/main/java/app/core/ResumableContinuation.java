/*
 * Continuation for DefaultLauncherPrompt.getDefaultLauncherState: resuming stores the result, sets
 * the sign bit of resumeFlags, and calls that method again with this object.
 */
package app.core;

public final class ResumableContinuation extends ResolvableSource {
    public Object result;
    public int resumeFlags;
    public final DefaultLauncherPrompt owner;

    public ResumableContinuation(DefaultLauncherPrompt owner, ResolvableSource source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.getDefaultLauncherState(this);
    }
}
