package app.core;

import android.content.SharedPreferences;
import android.view.View;

/**
 * What sets up a widget row when it is made (WidgetViewHolder): first the row's callbacks, then its
 * listeners, each for the tile list's holder and the row's view. The DI container builds it with the
 * services a row's callbacks can reach (DependencyFactory 14).
 */
public class WidgetBinder {
    public final SharedPreferences preferences;
    public final BatchSettings batchSettings;
    public final ConsentSettings consentSettings;
    public final ItemAdapter itemAdapter;
    public final SearchScreen searchScreen;
    public final DraftStore draftStore;
    public final CallbackHolder callbackHolder;
    public final Clock2 clock;
    public final DefaultLauncherHelper defaultLauncherHelper;
    public final AppConfig2 appConfig;
    public final BackgroundTasks backgroundTasks;

    public WidgetBinder(SharedPreferences preferences, BatchSettings batchSettings, ConsentSettings consentSettings,
            ItemAdapter itemAdapter, SearchScreen searchScreen, DraftStore draftStore, CallbackHolder callbackHolder,
            Clock2 clock, DefaultLauncherHelper defaultLauncherHelper, AppConfig2 appConfig,
            BackgroundTasks backgroundTasks) {
        this.preferences = preferences;
        this.batchSettings = batchSettings;
        this.consentSettings = consentSettings;
        this.itemAdapter = itemAdapter;
        this.searchScreen = searchScreen;
        this.draftStore = draftStore;
        this.callbackHolder = callbackHolder;
        this.clock = clock;
        this.defaultLauncherHelper = defaultLauncherHelper;
        this.appConfig = appConfig;
        this.backgroundTasks = backgroundTasks;
    }

    /** Sets the row's callbacks up; no file shows any, so a row gets none beyond its own. */
    public void bindCallbacks(TileViewHolder2 holder, View itemView) {
    }

    /** Sets the row's listeners up; no file shows any, so a row gets none beyond its own. */
    public void bindListeners(TileViewHolder2 holder, View itemView) {
    }
}
