package app.core;

/**
 * The icon pack service that the DI container builds (ActionDispatcher6 18): it applies fetched pack styles to app
 * icons in the app scope, following the onboarding state (the object bound under ClockSource, read as the
 * OnboardingRepository). The picker's pack entries are {@link IconPackOption}.
 */
public class IconPackEntry {

    /** The onboarding and feature state the service follows (StateDispatchAction reads its device info). */
    public final OnboardingRepository repository;

    /** The app scope that the service's coroutines run in. */
    public final CoroutineScope2 scope;

    /**
     * Takes the DI container's fourteen dependencies in ActionDispatcher6's order; it holds the two that its callers
     * read (the others serve the style application, whose body no file shows). The icon loader is a ThemeIconLoader,
     * typed Object while ThemeIconLoader.kt is out of the build (WidgetParams, in the build, names this class).
     */
    public IconPackEntry(LazyValue<Object> settingsScreen, Object iconLoader, Subscribable selection,
            LauncherSettings settings, Marker5 marker, Stub packSource, TimeSource timeSource,
            ActionDispatcher7 dispatcher, ClockSource clockSource, ClipboardStore clipboardStore,
            PaletteStore paletteStore, AppScope appScope, AnimationConfig animationConfig, DialogHost dialogHost) {
        // The object bound under ClockSource is the onboarding state (ActionDispatcher6 17 resolves it so), and the
        // object bound under AppScope is the app's CoroutineScope2 (ActionDispatcher6 16).
        this.repository = (OnboardingRepository) clockSource;
        this.scope = (CoroutineScope2) appScope;
    }

    /**
     * Resumes the service's suspended icon import (IconImportContinuation: the screen, the app and the import's name are
     * in the continuation). No file shows what is imported, so nothing changes (a guess).
     */
    public Object invoke(Object continuation, Object screen, Object app) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Applies a fetched pack style for an app's icon (SuspendTask 9: the service, the search screen, the app, the style
     * JSON and its key, and the fetch's listener), from a frame that passes its continuation. No file shows what is
     * applied, so nothing changes (a guess).
     */
    public static Object run(IconPackEntry entry, Object screen, Object app, String json, String key,
            PackFetchListener listener, kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
