package app.core;

/**
 * What the weather settings dialog is built from (WeatherDialogFunction): the weather settings' controller, and the
 * feature state and pro offer that its on/off toggle is shown with (DialogBuilder.setToggle). PermissionHolder, the
 * name the dialog gave it, is the permission requester's interface (BRIEF decision 2).
 */
public final class WeatherDialogState {
    public final Object controller;
    public final ClockSource title;
    public final ClipboardStore message;

    public WeatherDialogState(Object controller, ClockSource title, ClipboardStore message) {
        this.controller = controller;
        this.title = title;
        this.message = message;
    }
}
