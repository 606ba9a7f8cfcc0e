package app.core;

/** Holds the icon info of an activity, which a loader step hands back (LauncherActionCoroutine2 11). */
public final class ActivityInfoHolder {
    public final Object iconInfo;

    public ActivityInfoHolder(Object iconInfo) {
        this.iconInfo = iconInfo;
    }
}
