package app.core;

/**
 * The screen host of an activity (ScreenTracker): it opens a screen that a handler builds over the
 * current one, as its callers submit, dispatch, schedule or launch it.
 */
public interface BatchSettings extends ActionDispatcher7 {

    /** Opens the action screen that [handler] builds and gives it [screenId]. */
    Object openActionScreen(ScreenType screenId, ActionHandler handler);

    default Object startScreen(ScreenType screenId, ActionHandler handler) {
        return openActionScreen(screenId, handler);
    }

    /**
     * Applies change to target (IconLoadBlock 24; flag and the unused argument take their defaults by mask). No
     * file shows what a settings change does, so nothing changes (a guess); the block completes with Unit.
     */
    static Object apply(SettingsTarget target, SettingsChange change, boolean flag, Object unused, int mask) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Hands the host the app usage that a usage loader read (AppUsageLoader.loadAppUsage). No file shows what a
     * screen host does with it, so nothing changes (a guess), as with apply.
     */
    default void update(UsageListUpdate update) {
    }

    /**
     * Selects the screen's item by its id (the options sheet's widget resize: ActionHandler.onTileClicked 22, 23). No file
     * shows what a screen host does with it, so nothing changes (a guess), as with apply.
     */
    static void select(BatchSettings host, String id) {
    }

    static void submit(BatchSettings host, ActionHandler handler) {
        host.openScreen(handler);
    }

    static void submit(BatchSettings host, ActionFunction function) {
        ActionDispatcher7.submit(host, function);
    }

    static void dispatch(BatchSettings host, ActionHandler handler) {
        submit(host, handler);
    }

    static void dispatch(BatchSettings host, ActionFunction function) {
        submit(host, function);
    }

    static void schedule(BatchSettings host, ActionHandler handler) {
        submit(host, handler);
    }

    static void schedule(BatchSettings host, ActionFunction function) {
        submit(host, function);
    }

    /** The same for a dialog that function builds on the screen's settings host (the theme list's artist credits). */
    static void update(BatchSettings host, ActionFunction function) {
        submit(host, function);
    }

    static void launch(BatchSettings host, ActionHandler handler) {
        submit(host, handler);
    }

    /** startScreen for a builder typed as an ActionFunction (DialogActionHandler's screens). */
    default Object startScreen(ScreenType screenId, ActionFunction function) {
        return openActionScreen(screenId, new ActionHandler() {
            @Override
            public Object invoke(Object value) {
                return function.invoke(value);
            }
        });
    }

    /** Sets a flag through host: the action runs on it (LauncherWorker 3). */
    static void setFlag(BatchSettings host, ActionFunction action) {
        submit(host, action);
    }
}
