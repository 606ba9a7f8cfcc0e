package app.core;

/**
 * A dialog of options (help, contact, restore) built in its DialogScope. It is the dialog's ToggleTarget too: a
 * dialog's content callback takes the one object as either (WidgetActionHandler 3 a ToggleTarget, ActionDispatcher8
 * and DependencyFactory an AnimationContext, which is a LauncherScreen and so an OptionsDialog).
 */
public class OptionsDialog extends ToggleTarget {

    public OptionsDialog(ThemedContext context) {
        super(context);
    }
}
