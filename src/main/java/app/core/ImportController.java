package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

/**
 * The Sesame integration that the search settings show and a Sesame item's launch asks (ServiceFactory2 20
 * makes it): Sesame is available while its app is installed, as DefaultSesameBridge checks it. No file shows
 * a stored Sesame preference (the settings tile's state is the availability), so "enabled" is "available",
 * and the import options are on (guesses).
 */
public final class ImportController implements Toaster, IntegrationSource, PackCache, LocaleSource, SesameHelper, ThemeRegistry,
        SesameActionSupport {
    public final AccessibilityNode apps;
    public final UserProfileService clock;
    public final ActionDispatcher7 actions;
    public final Object database;
    public final Object dispatcher;
    public final Context context;
    public final ClockSource clockSource;
    public final ClipboardStore clipboardStore;
    public final SharedPreferences preferences;
    public final BackgroundTasks backgroundTasks;
    public final Object executorProvider;
    public final Options options = new Options(true);
    /** This app as it runs here: the user it runs for (Sesame is offered for that user only). */
    public final InstalledApp app = new InstalledApp(android.os.Process.myUserHandle());

    /** Whether the Sesame import is offered at all. */
    public static final class Options {
        public final boolean enabled;

        public Options(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public ImportController(AccessibilityNode apps, UserProfileService clock, ActionDispatcher7 actions, Object database, Object dispatcher,
                            Context context, ClockSource clockSource, ClipboardStore clipboardStore, SharedPreferences preferences,
                            BackgroundTasks backgroundTasks, Object executorProvider) {
        this.apps = apps;
        this.clock = clock;
        this.actions = actions;
        this.database = database;
        this.dispatcher = dispatcher;
        this.context = context;
        this.clockSource = clockSource;
        this.clipboardStore = clipboardStore;
        this.preferences = preferences;
        this.backgroundTasks = backgroundTasks;
        this.executorProvider = executorProvider;
    }

    /**
     * The shortcut manager's Sesame helper and action support (the container's LocaleSource and ThemeRegistry keys):
     * the context Sesame is asked with and what starts a Sesame action (this controller, as ShortcutLaunchItem starts
     * them). No file shows what loads a Sesame shortcut's icon (the Sesame rows show labels only): none.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Object getIconProvider() {
        return null;
    }

    @Override
    public Object getIntentLauncher() {
        return this;
    }

    @Override
    public Object getIconLoader() {
        return null;
    }

    /** Whether the Sesame app is installed. */
    public boolean isSesameAvailable() {
        try {
            context.getPackageManager().getPackageInfo(SesameFrontend.SESAME_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether Sesame's items may be started: while it is available. */
    public boolean isSesameEnabled() {
        return isSesameAvailable();
    }
}
