package app.core;

import android.content.SharedPreferences;

/** The overview controller's dependencies, as the DI container builds it (ServiceFactory2 26). */
public final class OverviewController {
    public final Subscribable subscribable;
    public final ItemStore itemStore;
    public final ClockSource clockSource;
    public final SharedPreferences preferences;
    public final OverviewLayout overviewLayout;

    public OverviewController(Subscribable subscribable, ItemStore itemStore, ClockSource clockSource, SharedPreferences preferences, OverviewLayout overviewLayout) {
        this.subscribable = subscribable;
        this.itemStore = itemStore;
        this.clockSource = clockSource;
        this.preferences = preferences;
        this.overviewLayout = overviewLayout;
    }

    /**
     * The suspend function that ContinuationWrapper3 resumes, for an app entry (its frame keeps one); no file shows its body (a guess, BRIEF decision 5):
     * it answers at once with Unit, so the frame is never suspended.
     */
    public Object invoke(AppEntry entry, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
