package app.core;

/** The callbacks of a view's state holder (ViewState3.callbacks). */
public interface ViewCallbacks {

    /** Runs callback after the current frame: on owner's thread when a view is given, else on the main thread. */
    static void schedule(android.view.View owner, Runnable callback) {
        if (owner != null) {
            owner.post(callback);
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(callback);
        }
    }
}
