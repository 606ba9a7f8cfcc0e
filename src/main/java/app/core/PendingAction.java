package app.core;

import android.content.Intent;

/**
 * A clock tile host's detach that waits its turn (TaskRunnable2 5): the intent it was posted for, whose action is read
 * as the app's receivers read theirs, and the host that then lets go of its view.
 */
public final class PendingAction {
    public final Intent action;
    public final ClockTileHost target;

    public PendingAction(Intent action, ClockTileHost target) {
        this.action = action;
        this.target = target;
    }
}
