/*
 * Continuation for DefaultLauncherHelper.updateShouldPrompt: resume stores the result, sets the
 * top bit of label, and calls updateShouldPrompt(false, this) again, so the helper carries on with
 * this same object.
 */
package app.core;

public final class DefaultLauncherContinuation extends ResolvableSource {
    public boolean resumed;
    public final DefaultLauncherHelper helper;
    public int label;
    public Object result;

    public DefaultLauncherContinuation(DefaultLauncherHelper receiver, ResolvableSource completion) {
        super(completion);
        this.helper = receiver;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.helper.updateShouldPrompt(false, this);
    }
}
