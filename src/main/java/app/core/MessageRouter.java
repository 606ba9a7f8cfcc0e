package app.core;

/**
 * The measurement log's message router around its core (an AppMeasurementContext): EventDispatcher
 * routes each message to the core's logger for its level.
 */
public final class MessageRouter extends MessageRouterDelegate {
    public MessageRouter(AppMeasurementContext context) {
        super(0, context);
    }
}
