package app.core;

/**
 * The usage breaker page's "select leisure apps" tile (ActionDispatcher 5, kind 2), made with whether Pro is active and
 * the controller. With Pro, the apps' picker opens on the home screen (LeisureAppsScreen), as the notification summary's
 * app chooser does (ViewActionDispatcher 22): the search screen switches to it and the settings close; without Pro, the
 * purchase screen opens, as for the app options' other Pro categories.
 */
public final class LeisureAppsAction implements SuspendFunction {
    public final boolean enabled;
    public final UsageBreakerController controller;
    public final int kind;

    public LeisureAppsAction(boolean enabled, UsageBreakerController controller, int kind) {
        this.enabled = enabled;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object continuation) {
        if (!enabled) {
            org.koin.java.KoinJavaComponent.<ProPurchaseController>get(ProPurchaseController.class).openPurchaseScreen(null, 1);
            return kotlin.Unit.INSTANCE;
        }
        LeisureAppsScreen screen = new LeisureAppsScreen(org.koin.java.KoinJavaComponent.get(ScreenHost.class), controller);
        if (org.koin.java.KoinJavaComponent.<SearchScreen>get(SearchScreen.class).switchScreen(screen)) {
            BulkIconEditorPartsKt.refreshScreenContent(screen);
        }
        SettingsScreen2.closeCurrentScreen(false);
        return kotlin.Unit.INSTANCE;
    }
}
