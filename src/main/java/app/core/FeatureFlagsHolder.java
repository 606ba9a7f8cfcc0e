package app.core;

/** Attaches a listener to a source of the purchase screen (PurchaseProActivity.onStart; onStop removes it again). */
public final class FeatureFlagsHolder {
    private FeatureFlagsHolder() {
    }

    /** Adds listener to the source's listeners once; source must be a FrameListener2. */
    public static void attach(Object source, Object listener) {
        FrameListener2 frames = (FrameListener2) source;
        if (!frames.listeners.contains(listener)) {
            frames.listeners.add(listener);
        }
    }
}
