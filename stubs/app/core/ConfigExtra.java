package app.core;

/**
 * Stand-in for a value of the analytics SDK's measurement service (an analytics service, not
 * rebuilt): the extra that applyOptions hands over with its settings (IRemoteService). Nothing here calls that service.
 */
public final class ConfigExtra {
}
