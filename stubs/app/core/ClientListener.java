package app.core;

/**
 * Stand-in for a value of the analytics SDK's measurement service (an analytics service, not
 * rebuilt): the description of the calling app that most of its calls carry (IRemoteService). Nothing here calls that service.
 */
public final class ClientListener {
}
