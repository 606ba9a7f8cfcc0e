package app.core;

/** How a dialog behaves: whether the back button dismisses it (LauncherDialogAction 0 turns that on). */
public class DialogSettings {
    public boolean dismissOnBackPress;
}
