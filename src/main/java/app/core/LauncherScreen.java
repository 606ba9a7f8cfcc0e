package app.core;

/**
 * What a TrackedScreen shows in an activity while it is bound there: TrackedScreen.resolve makes
 * it, ScreenTracker.trackScreen binds it to the activity (ActivityBase.subscription) and releases
 * it when another screen takes its place, and the activity releases it when it is destroyed.
 */
public abstract class LauncherScreen {
    /** The tracked screen that this binding shows. */
    public final TrackedScreen referent;
    public boolean released;

    protected LauncherScreen(TrackedScreen referent) {
        this.referent = referent;
    }

    /** Releases the binding; only the first call dismisses it (onDismiss). */
    public final void shouldTrack() {
        if (released) {
            return;
        }
        released = true;
        onDismiss();
    }

    /** Releases the binding when its activity is destroyed. */
    public final void unsubscribe() {
        shouldTrack();
    }

    /** Takes this binding's views out of its activity; each kind of binding says how. */
    protected void onDismiss() {
    }
}
