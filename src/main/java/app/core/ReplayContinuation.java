/*
 * Resume state for DefaultLauncherPrompt.promptIfNotDefault: on resume it stores the result, sets
 * the sign bit of label to mark re-entry, and calls that method again with itself.
 */
package app.core;

public final class ReplayContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final DefaultLauncherPrompt prompt;

    public ReplayContinuation(DefaultLauncherPrompt defaultLauncherPrompt, ContinuationImpl continuation) {
        super(continuation);
        this.prompt = defaultLauncherPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.prompt.promptIfNotDefault(this);
    }
}
