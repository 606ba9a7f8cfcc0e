package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the analytics SDK's delayed retry of a trigger registration (an analytics service,
 * not rebuilt; CrashlyticsHolder.onFailure schedules it with a doubling delay). The stand-in SDK
 * registers nothing, so the retry only ends the sender's back-off: when it runs, the sender is no
 * longer marked as registering.
 */
public final class TriggerRetryTask implements Runnable {
    public final EventSender sender;
    public final AppMeasurementContext context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TriggerRetryTask(EventSender sender, AppMeasurementContext context, int kind) {
        this.sender = sender;
        this.context = context;
    }

    /** Runs the retry after delayMillis, replacing one that is still waiting. */
    public void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        sender.active = false;
    }
}
