package app.core;

/**
 * The page that a "notifications broken" checkbox opens (BatteryAutostartAction): its title is the
 * checkbox's text, and its positive button (the same text) runs action, which opens the system setting.
 * The role that BatteryAutostartAction gave DialogButton's name (BRIEF decision 2: DialogButton is the
 * dialogs' button click). kind is the mask the first commit passes (2: no button subtext).
 */
public final class SettingsActionPage implements ActionFunction {
    public final int titleRes;
    public final SuspendFunction3 action;
    public final int kind;

    public SettingsActionPage(int titleRes, SuspendFunction3 action, int kind) {
        this.titleRes = titleRes;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object apply(Object argument) {
        PlaygroundPage page = (PlaygroundPage) argument;
        CharSequence title = page.context.getText(titleRes);
        page.setTitle(title, null);
        PlaygroundPage.addPositiveButton(page, title, null, action, kind);
        return Unit.INSTANCE;
    }
}
