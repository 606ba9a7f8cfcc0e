package app.core;

/**
 * Which apps the launcher's lists show, as LauncherModel's appSettings (ClickActionLambda 4 asks it of the app that
 * the add-to-blacklist dialog is about, and drops the answer). No file shows a store of hidden apps behind it, so
 * every app shows, as AppEntry.isVisible answers by default (a guess).
 */
public class AppVisibility {
    public boolean isVisible(Object entry) {
        return true;
    }
}
