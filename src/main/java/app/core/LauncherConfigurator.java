package app.core;

/**
 * The configurator whose suspend configure ConfigureContinuation re-enters (its frame keeps the dispatcher it ran on
 * before). No file shows its body (a guess, BRIEF decision 5): it ends at once with Unit, so the frame is never
 * suspended.
 */
public class LauncherConfigurator {

    public static Object configure(LauncherConfigurator configurator, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
