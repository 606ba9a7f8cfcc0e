package dralalio.launcher.themes;

/** Whether a theme shows the home screen's labels: as the user's desktop-label setting says, always, or never. */
public enum LabelVisibility {
    FOLLOW_SETTING,
    SHOWN,
    HIDDEN
}
