package app.core;

/**
 * Exposes the shared Defaults.Companion instance through this interface.
 */
public interface Constants2 {
    public static final Defaults.Companion Companion = Defaults.Companion.$$INSTANCE;

    /** Whether the app drawer shows its settings row for these constants (AppDrawerScreen). */
    boolean isEnabled();
}
