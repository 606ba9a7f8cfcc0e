package app.core;

import android.view.View;

/** Runs an action on a view's thread once the view is ready for it (LambdaDispatcher 23): View.post. */
public final class ViewActions {
    private ViewActions() {
    }

    public static void runWith(View view, Runnable action) {
        view.post(action);
    }
}
