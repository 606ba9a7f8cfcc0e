/*
 * Base for screens that report analytics events and form a parent chain. close runs at most once
 * until reopen. It may emit a single screen_close event, may relink the parent past ancestors
 * sharing this screen's owner reference, and then calls onClosed. Events are sent only when both
 * screenName and a non-zero screenId are set.
 */
package app.core;

public abstract class TrackedScreen {

    public int sourceId;
    public TrackedScreen parent;
    public boolean closed;
    public boolean enabled = true;
    public boolean hidden;
    public boolean opened;
    public boolean useReference;
    public Object ownerRef;

    public ScreenType tracker;
    public String screenName;
    public boolean pendingScreenClose;
    public int screenId;
    /** The profile whose apps the screen shows blended in, if any (they blur out when it is hidden). */
    public UserType blendInUser;

    public abstract Object resolve(BaseActivity ba, kotlin.coroutines.Continuation<? super Object> cont);

    public void onClosed() {}

    /**
     * Walks up recursively past disabled ancestors. It returns the nearest enabled one, or null
     * when the chain runs out.
     */
    public final TrackedScreen getEnabledParent() {
        TrackedScreen parent = this.parent;
        if (parent != null) {
            if (parent.enabled) {
                return parent;
            }
            return parent.getEnabledParent();
        }
        return null;
    }

    public boolean shouldTrack() {
        return true;
    }

    public void reopen() {
        this.closed = false;
    }

    /**
     * A null name or a zero id silently drops the event.
     */
    public final void sendEvent(String eventName, int eventType) {
        String name = this.screenName;
        if (name == null) return;
        int id = this.screenId;
        if (id == 0) return;
        LauncherApp.INSTANCE.getClass();
        LauncherApp.trackEvent(eventType, id, name, eventName);
    }

    public final void close() {
        // The closed flag makes repeated calls no-ops.
        if (this.closed) return;
        this.closed = true;
        if (this.pendingScreenClose) {
            // The flag is cleared before tracking, so screen_close is reported once even if the
            // screen is reopened and closed again.
            this.pendingScreenClose = false;
            String name = this.screenName;
            int id = this.screenId;
            if (name != null && id != 0) {
                LauncherApp.INSTANCE.getClass();
                LauncherApp.trackScreenEvent("screen_close", id, name);
            }
        }
        if (this.useReference) {
            updateParent();
        }
        onClosed();
    }

    // Skips enabled ancestors that share this screen's owner reference.
    public final void updateParent() {
        // With no owner reference the parent is left unchanged. Otherwise, for a chain A(ref r,
        // enabled) → B(disabled) → C(ref s, enabled), parent becomes C, or null if no enabled
        // ancestor has a different reference.
        Object ref = this.ownerRef;
        if (ref == null) return;
        TrackedScreen next = getEnabledParent();
        while (next != null && EqualityUtils.areEqual(next.ownerRef, ref)) {
            next = next.getEnabledParent();
        }
        this.parent = next;
    }
}
