package app.core;

/**
 * The database's store of widgets; the DI also hands DefaultWidgetStore out under this type. Under
 * the same type start-up finds the new-year statistics card (delegatedProperties) and the card hub
 * (userProperty) that it files the card in.
 */
public abstract class WidgetStore {
    public EventBus userProperty;
    public NotificationCallback delegatedProperties;
}
