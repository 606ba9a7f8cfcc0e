package dralalio.launcher.backup.widgets;

/** The widget backup's helper: the source that a backed-up widget's app item is found in (LauncherTaskContinuation 29). */
public final class WidgetBackupHelper {
    public app.core.ItemSource itemSource;
}
