package dralalio.launcher.backup.widgets;

import app.core.BackupWidget;

/**
 * The widget restore as DialogActionHandler names it (widgetRepository): its restorer takes back a widget that
 * failed to restore when the user removes it (ClickActionLambda 20). No file shows who makes it.
 */
public class WidgetRestorer {
    public Restorer restorer;

    /** What the failed-restore dialog's remove button hands the widget to. */
    public interface Restorer {
        void restore(BackupWidget widget);
    }
}
