/*
 * Carries the resumed result and a label between re-entries of
 * DefaultLauncherPrompt.openHomeSettings; resume stores the value, sets the label's high bit and
 * calls openHomeSettings again with null, false and itself.
 */
package app.core;

/**
 * Suspension state used while {@link DefaultLauncherPrompt#openHomeSettings} is resumed.
 */
public final class OpenHomeSettingsContinuation extends ResolvableSource {
    public int label;
    public boolean savedFlag;
    public Object result;
    public final DefaultLauncherPrompt prompt;

    public OpenHomeSettingsContinuation(DefaultLauncherPrompt defaultLauncherPrompt, ResolvableSource completion) {
        super(completion);
        this.prompt = defaultLauncherPrompt;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.prompt.openHomeSettings(null, false, this);
    }
}
