package app.core;

import android.content.pm.LauncherActivityInfo;

/**
 * One activity of a package as its icon update pairs them (ActivityListModel): the stored row (icon), the
 * launcher's current activity (activityInfo), either of which may be missing, and whether the pair was
 * matched through an activity alias.
 */
public final class ActivitySlot {
    public AppIcon icon;
    public final LauncherActivityInfo activityInfo;
    public boolean isAlias;

    public ActivitySlot(AppIcon icon, LauncherActivityInfo activityInfo) {
        this.icon = icon;
        this.activityInfo = activityInfo;
    }
}
