/*
 * Groups seven collaborators in final fields that the constructor sets once. The class has no
 * behaviour of its own, so each field always holds exactly the instance that was passed in.
 */
package app.core;

/** The card presenter's dependencies, as the DI container builds them (DependencyFactory 17). */
public final class CardPresenter {
    public final SearchScreen searchScreen;
    public final CallbackHolder callbackHolder;
    public final ItemAdapter itemAdapter;
    public final LauncherSettings launcherSettings;
    public final Navigator navigator;
    public final Presenter presenter;
    public final Marker5 marker5;

    /**
     * Stores each argument as given, with no null checks, so a null passed here stays null in its
     * field.
     */
    public CardPresenter(SearchScreen searchScreen, CallbackHolder callbackHolder, ItemAdapter itemAdapter, LauncherSettings launcherSettings, Navigator navigator, Presenter presenter, Marker5 marker5) {
        this.searchScreen = searchScreen;
        this.callbackHolder = callbackHolder;
        this.itemAdapter = itemAdapter;
        this.launcherSettings = launcherSettings;
        this.navigator = navigator;
        this.presenter = presenter;
        this.marker5 = marker5;
    }
}
