package app.core;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * An activity's back-press dispatcher as the platform side sees it: the callback that it hands to the
 * platform's {@link OnBackInvokedDispatcher} (API 33+), which the activity gives it once it is created
 * (ResultTask, at ON_CREATE).
 */
public class PlatformBackDispatcher {
    /** The platform's dispatcher; null until the activity is created. */
    public OnBackInvokedDispatcher dispatcher;
    public final OnBackInvokedCallback callback;

    public PlatformBackDispatcher(OnBackInvokedCallback callback) {
        this.callback = callback;
    }

    /** Registers callback with the platform's dispatcher at the default priority; nothing while none is set. */
    public void register(OnBackInvokedCallback callback) {
        if (dispatcher != null) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
        }
    }
}
