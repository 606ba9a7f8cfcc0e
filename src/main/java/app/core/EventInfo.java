package app.core;

/**
 * What the home screen's clock shows beside the time (HomeWidgetController's state): the launcher item
 * it suggests, the battery's label and the calendar event, each null when there is none. The battery
 * label and the event keep the types that their makers give them.
 */
public final class EventInfo {
    public final LauncherItem launcherItem;
    public final Object eventTitle;
    public final Object event;

    public EventInfo(LauncherItem launcherItem, Object eventTitle, Object event) {
        this.launcherItem = launcherItem;
        this.eventTitle = eventTitle;
        this.event = event;
    }
}
