package app.core;

/**
 * The app options sheet's presenter (AppOptionsTask 0): the screen tracker that the sheet's dismissal detaches
 * (a ScreenHolder), the usage breaker whose state decides the usage breaker tile, and the launcher model that
 * filters the app (ItemFilter).
 */
public final class AppOptionsPresenter extends ScreenHolder {
    public final Object usageBreaker;
    public final ItemFilter filterState;

    public AppOptionsPresenter(Object tracker, Object usageBreaker, ItemFilter filterState) {
        super(tracker);
        this.usageBreaker = usageBreaker;
        this.filterState = filterState;
    }
}
