package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Under this name two things stand. A service in the DI container that start-up resolves once, so that it exists
 * from the start. And the context of an app's options sheet (OptionsResult makes one per sheet): what the sheet's
 * tiles act on (ActionHandler.onTileClicked is bound to it; CoroutineBody, a tile's background work, reads it too): the app
 * entry, the sheet and its screen, the launcher's model and screens, and the app's services.
 */
public class ActionContext {
    public SearchScreen searchScreen;
    public CoroutineScope scope;
    /** The sheet; a tile's action closes it when done. */
    public LauncherScreen launcher;
    public AnimationConfig animation;
    public Context context;
    public SharedPreferences preferences;
    /** The screen host (ScreenTracker) that a tile's dialog opens on. */
    public BatchSettings batch;
    public AppOptionsProvider options;
    public ItemFilter filter;
    /** The app that the sheet is about. */
    public AppEntry item;
    public Object deviceInfo;
    public Object purchaseController;
    public EventSignal signal;
    public AccessibilityNode node;
    public UserProfileService clock;
    public TaskDeps deps;
    public SafeContextWrapper screenTracker;
    /** The sheet's collapsed part, which the More tile dismisses (the sheet then shows every tile). */
    public android.content.DialogInterface dialogs;
    /** The purchase screen's controller (the launcher's pro screen tile). */
    public kotlin.Lazy<?> settingsHolder;
    // What CoroutineBody reads of its owner.
    public ComponentHolder componentHolder;
    public DraftStore draftStore;
    /** Whether this app may pin shortcuts (the default launcher). */
    public LauncherAppsWrapper validityChecker;
    public Object shortcutManager;
    public Object appListHolder;
    public kotlinx.coroutines.flow.MutableStateFlow<Object> storage;
    public SearchScreen dispatcher;
    /** What an app's uninstall is handed to (CoroutineBody 2: the PrivateSpaceController). */
    public Object itemEvent;
    public Object bubbleSource;
    public Object spanSource;
    public WidgetCreator widgetParams;

    public ActionContext() {
    }

    /** The app's resources and the generated (Anycons) pack's name, as the bulk icon editor lists that pack's apps. */
    public AppResourceSource resources;
    public String packName;

    public ActionContext(AppResourceSource resources, String packName) {
        this.resources = resources;
        this.packName = packName;
    }

    /** The screen host, as CoroutineBody names it. */
    public BatchSettings getBatchSettings() {
        return batch;
    }

    /** Takes the sheet's item out of list (ActionHandler.onTileClicked 32, 33: the model's show and hide lists). */
    public void applyList(java.util.List<?> list) {
        list.remove(item);
    }

    /** The app that the sheet is about, as CoroutineBody names it. */
    public AppEntry getAppEntry() {
        return item;
    }
}
