package app.core;

/**
 * Stand-in for a value of the analytics SDK's measurement service (an analytics service, not
 * rebuilt): the session that attachSession names (IRemoteService). Nothing here calls that service.
 */
public final class SessionRef {
}
