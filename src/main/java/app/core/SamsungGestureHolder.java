package app.core;

import android.content.SharedPreferences;

/**
 * Whether the launcher still has to check for Samsung's recent-apps gesture
 * (dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE); the dialog that explains the gesture
 * clears it (TaskDispatcher3). It is the ActionTarget that the gesture dialog (DialogFlowLambda 2) hands on.
 */
public class SamsungGestureHolder implements ActionTarget {
    public final SharedPreferences prefs;
    public boolean checkPending;

    public SamsungGestureHolder(SharedPreferences prefs) {
        this.prefs = prefs;
        this.checkPending = prefs.getBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", true);
    }
}
