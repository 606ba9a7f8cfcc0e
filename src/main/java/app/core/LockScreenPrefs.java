package app.core;

/** The lock screen action's settings: whether the pro dialog's checkbox (auto dismiss) starts checked. */
public final class LockScreenPrefs {
    public boolean autoDismiss;

    public LockScreenPrefs(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
