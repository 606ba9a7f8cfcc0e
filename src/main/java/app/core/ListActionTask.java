package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's action that its sheet leaves with an animation before it runs (TaskDispatcher4 18): dismissWithAnimation
 * marks the sheet dismissed, and the callbacks added to what it returns run, in order, when finishDismiss ends the
 * animation.
 */
public class ListActionTask implements TaskHolder {
    public final Runnable action;
    public final ArrayList<Runnable> endCallbacks = new ArrayList<>();
    public boolean dismissed;

    public ListActionTask(Runnable action) {
        this.action = action;
    }

    @Override
    public List<Runnable> dismissWithAnimation() {
        dismissed = true;
        return endCallbacks;
    }

    public void finishDismiss() {
        ArrayList<Runnable> callbacks = new ArrayList<>(endCallbacks);
        endCallbacks.clear();
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
