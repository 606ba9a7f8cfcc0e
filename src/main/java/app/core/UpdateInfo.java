package app.core;

import android.app.PendingIntent;

/**
 * What the app store reports about an update of the app (AppUpdateChecker): its availability (2: an
 * update is available), how many days the installed version has been stale (null when unknown), and
 * the intent that starts the update flow, which is launched at most once (used).
 */
public final class UpdateInfo {
    public final int availability;
    public final Integer stalenessDays;
    public final PendingIntent updateIntent;
    public boolean used;

    public UpdateInfo(int availability, Integer stalenessDays, PendingIntent updateIntent) {
        this.availability = availability;
        this.stalenessDays = stalenessDays;
        this.updateIntent = updateIntent;
    }
}
