package app.core;

/** The keys that a screen model's action requests are queued under (LauncherActionCoroutine3 4: SETTINGS). */
public enum ActionKey {
    SETTINGS
}
