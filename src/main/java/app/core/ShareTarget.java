package app.core;

/**
 * The calendar events setting of the home screen: the store behind its dialog's checkbox (the
 * ClipboardStore that DialogBuilder.setCheckbox takes), the permission requester that asks for the
 * calendar, and the controller told when it is turned on.
 */
public class ShareTarget {
    public final ClipboardStore checkboxLabel;
    public final Object permissionRequester;
    public final Object controller;

    public ShareTarget(ClipboardStore checkboxLabel, Object permissionRequester, Object controller) {
        this.checkboxLabel = checkboxLabel;
        this.permissionRequester = permissionRequester;
        this.controller = controller;
    }

    /**
     * Opens the calendar events dialog (ChangeHandler: the features screen's calendar switch), as SettingsScreen2's
     * updater does; the container's calendar events setting is a ScopeHolder, whose batch settings show it.
     */
    public void show() {
        new CalendarEventsSetting(this, ((ScopeHolder) this).batch).refresh();
    }
}
