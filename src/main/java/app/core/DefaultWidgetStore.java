package app.core;

/**
 * The widget store that the usage breaker's module hands out under WidgetStore (SetupActions 13 and 25,
 * ComponentDefinitions 16), with the card hub (the container's EventBus) that start-up files its new-year statistics
 * card (NewYearTipProvider) in.
 */
public final class DefaultWidgetStore extends WidgetStore {
    public DefaultWidgetStore(EventBus userProperty, NotificationCallback delegatedProperties) {
        this.userProperty = userProperty;
        this.delegatedProperties = delegatedProperties;
    }
}
