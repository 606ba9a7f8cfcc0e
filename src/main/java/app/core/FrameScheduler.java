/*
 * Runs animation callbacks off the Choreographer held by the host. Callbacks go into a shared
 * list, and adding the first one to an empty list posts a frame callback that wraps
 * dispatchRunnable. On API 33+ that same first add also records the animator duration scale and
 * attaches a listener for later changes. isMainThread compares the caller's thread with the host
 * looper's thread.
 */
package app.core;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameScheduler {
    public final ChoreographerHost host;
    public final FrameTick frameTick = new FrameTick(0);
    public final ArrayList callbacks = new ArrayList();
    public final FrameRunnable frameRunnable = new FrameRunnable(5, this);
    public final DispatchRunnable dispatchRunnable = new DispatchRunnable(4, this);
    public boolean isScheduled = false;
    public float durationScale = 1.0f;
    public DurationScaleHolder scaleHolder;
    /**
     * A ThreadLocal, so each thread reads and writes its own value.
     */
    public static final ThreadLocal threadScheduler = new ThreadLocal();

    public FrameScheduler(ChoreographerHost choreographerHost) {
        this.host = choreographerHost;
    }

    // The first registered callback starts the frame loop and, on API 33+, begins tracking the animator duration scale.
    public final void addCallback(AnimationFrameCallback animationFrameCallback) {
        ArrayList callbacks = this.callbacks;
        // The list is checked before the add below. The loop is therefore kicked off only on the
        // empty-to-one transition and is never posted twice for one batch.
        if (callbacks.size() == 0) {
            ((Choreographer) this.host.choreographer)
                    .postFrameCallback(new FrameCallbackImpl(1, this.dispatchRunnable));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.durationScale = ValueAnimator.getDurationScale();
                // The holder is created once and points back to this scheduler. The listener null
                // check then makes sure only one duration-scale listener is ever registered,
                // however often the list empties and refills.
                if (this.scaleHolder == null) {
                    DurationScaleHolder created = new DurationScaleHolder();
                    created.scheduler = this;
                    this.scaleHolder = created;
                }
                DurationScaleHolder durationScaleHolder = this.scaleHolder;
                if (((DurationScaleListener) durationScaleHolder.listener) == null) {
                    DurationScaleListener listener = new DurationScaleListener(durationScaleHolder);
                    durationScaleHolder.listener = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }
        // Adding an already registered callback is a no-op, so no callback runs twice per frame.
        if (!callbacks.contains(animationFrameCallback)) {
            callbacks.add(animationFrameCallback);
        }
    }

    public final boolean isMainThread() {
        // Throws NullPointerException if host is null. Otherwise it has no effect.
        this.host.getClass();
        return Thread.currentThread() == ((Looper) this.host.looper).getThread();
    }
}
