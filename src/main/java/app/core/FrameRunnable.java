package app.core;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * One decompiled lambda class with several bodies, picked by kind: 5 the frame scheduler's per-frame
 * runnable (FrameScheduler), 24 the private space controller's timer over its frame ticker and scope
 * (start/stop), 25 a location request's failure listener, which completes the waiting sink with the
 * failure (ActionCallback). A loading observer also keeps its state in {@link #current}.
 */
public final class FrameRunnable implements Runnable, OnFailureListener {
    public final int kind;
    public final Object first;
    public final Object second;
    /** The loading state that a LoadingObserver sets: active while it loads, idle after a reset. */
    public Object current;
    /** Whether the timer (kind 24) is running. */
    public boolean running;

    public FrameRunnable(int kind, Object first) {
        this(kind, first, null);
    }

    public FrameRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** No file shows a frame's work for kind 5, so a frame does nothing here. */
    @Override
    public void run() {
    }

    @Override
    public void onFailure(Exception exception) {
        if (kind == 25) {
            // The waiting caller gets the failure as its result rather than a throw.
            ((ResultSink) first).complete(new Failure(exception));
        }
    }

    /** Starts the timer (kind 24); a running timer stays as it is. */
    public void start() {
        running = true;
    }

    /** Stops the timer (kind 24). */
    public void stop() {
        running = false;
    }
}
