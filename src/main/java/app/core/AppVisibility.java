package app.core;

/**
 * Which apps the launcher's lists show, as LauncherModel's appSettings. ClickActionLambda 4 calls isVisible for the
 * app that the add-to-blacklist dialog is about once its okay is pressed, and drops the answer: the call hides the
 * app. The model's blacklist (its hidden apps, by stored reference) takes it, and the model's lists hear the change.
 */
public class AppVisibility {
    private final LauncherModel model;

    public AppVisibility(LauncherModel model) {
        this.model = model;
    }

    /** Hides entry from the app lists; it is not visible afterwards. */
    public boolean isVisible(Object entry) {
        model.blacklist.add((AppEntry) entry);
        model.notifyDataChanged(null, java.util.Collections.singletonList(entry), true);
        return false;
    }
}
