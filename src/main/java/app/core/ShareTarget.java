package app.core;

/**
 * The calendar events setting of the home screen: the label of its dialog's checkbox, the
 * permission requester that asks for the calendar, and the controller told when it is turned on.
 */
public class ShareTarget {
    public final CharSequence checkboxLabel;
    public final Object permissionRequester;
    public final Object controller;

    public ShareTarget(CharSequence checkboxLabel, Object permissionRequester, Object controller) {
        this.checkboxLabel = checkboxLabel;
        this.permissionRequester = permissionRequester;
        this.controller = controller;
    }
}
