/*
 * Implements two listener behaviours, chosen by kind. For kind 0, onExit makes the wrapped view
 * VISIBLE, and onAnimationEnd applies the stored visibility unless onEnter has run. For kind 1,
 * onAnimationEnd counts end callbacks from an animator group. When every animator has ended, it
 * notifies the group's callback, resets its own state and clears the group's running flag. In kind
 * 1 the visibility field serves as the end counter, and willExpend makes the group's onExit
 * callback fire once per run.
 */
package app.core;

import android.view.View;

public final class AnimationStateListener extends NoOpListener {
    // 0: restores a view's visibility when done, 1: tracks the end of an animator group
    public final int kind;
    public final Object target;
    /**
     * Kind 0: the visibility applied at animation end. Kind 1: how many animators have ended so
     * far, reset to 0 once all have.
     */
    public int visibility;
    /**
     * Kind 0: set by onEnter so the end callback leaves visibility alone. Kind 1: true once the
     * group's onExit callback has fired for the current run.
     */
    public boolean willExpend;

    public AnimationStateListener(VisibilityTarget target, int i) {
        this.kind = 0;
        this.target = target;
        this.visibility = i;
        this.willExpend = false;
    }

    public AnimationStateListener(AnimatorGroup group) {
        this.kind = 1;
        this.target = group;
        this.willExpend = false;
        this.visibility = 0;
    }

    @Override // app.core.NoOpListener
    public void onEnter() {
        switch (this.kind) {
            case 0:
                this.willExpend = true;
                return;
            default:
                return;
        }
    }

    @Override // app.core.NoOpListener
    public final void onAnimationEnd() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Once onEnter has set the flag, this listener never applies the stored visibility
                // again, because nothing resets it for kind 0.
                if (!this.willExpend) {
                    ((VisibilityTarget) obj).view.setVisibility(this.visibility);
                    return;
                }
                return;
            default:
                int i2 = this.visibility + 1;
                this.visibility = i2;
                AnimatorGroup group = (AnimatorGroup) obj;
                // Example: with 3 animators the counter reads 1, 2, then 3, and only the third end
                // notifies the group callback.
                if (i2 == group.animators.size()) {
                    AnimationCallback callback = group.listener;
                    if (callback != null) {
                        callback.onAnimationEnd();
                    }
                    // Resetting both counters lets the same listener track the group's next run
                    // from zero.
                    this.visibility = 0;
                    this.willExpend = false;
                    group.running = false;
                    return;
                }
                return;
        }
    }

    @Override // app.core.NoOpListener
    public final void onExit() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((VisibilityTarget) obj).view.setVisibility(View.VISIBLE);
                return;
            default:
                // Guards against notifying onExit more than once before the group finishes and
                // clears the flag.
                if (this.willExpend) {
                    return;
                }
                this.willExpend = true;
                AnimationCallback callback = ((AnimatorGroup) obj).listener;
                if (callback != null) {
                    callback.onExit();
                    return;
                }
                return;
        }
    }
}
