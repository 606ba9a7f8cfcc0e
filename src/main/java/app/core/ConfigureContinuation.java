/*
 * Holds the resume point (label), the last result and saved state for
 * LauncherConfigurator.configure; invokeSuspend stores the resumed result, sets label's sign bit
 * and re-enters configure with this same object.
 */
package app.core;

/** Continuation state for {@link LauncherConfigurator#configure}. */
public final class ConfigureContinuation extends ResolvableSource {
    public Dispatcher3 previous;
    public final LauncherConfigurator configurator;
    public int label;
    public Object result;

    public ConfigureContinuation(LauncherConfigurator configurator, ResolvableSource continuation) {
        super(continuation);
        this.configurator = configurator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LauncherConfigurator.configure(this.configurator, this);
    }
}
