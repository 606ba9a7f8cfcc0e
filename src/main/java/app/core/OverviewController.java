package app.core;

import android.content.SharedPreferences;

/**
 * The custom icon overview (ServiceFactory2 26 builds it): the PackLoader that the bulk icon editor lists the apps from
 * (BulkIconEditor casts its loader to it; its loads are in BulkIconEditorParts.kt), with its dependencies.
 */
public final class OverviewController implements PackLoader {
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

    /** The overview lets the icons be edited (no file restricts it). */
    @Override
    public boolean isRestricted() {
        return false;
    }

    /**
     * The suspend function that ContinuationWrapper3 resumes, for an app entry (its frame keeps one); no file shows its body (a guess, BRIEF decision 5):
     * it answers at once with Unit, so the frame is never suspended.
     */
    public Object invoke(AppEntry entry, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
