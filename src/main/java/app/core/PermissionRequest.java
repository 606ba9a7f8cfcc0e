package app.core;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * An activity's back-press dispatcher (AndroidX's OnBackPressedDispatcher), as CompatActivity's
 * createResult() hands it out.
 */
public final class PermissionRequest {
    public final OnBackPressedDispatcher dispatcher;

    public PermissionRequest(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Adds callback while owner is at least started; it is removed when owner is destroyed. */
    public void subscribe(LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
    }
}
