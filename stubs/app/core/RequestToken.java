package app.core;

/**
 * Stand-in for a value of the analytics SDK's measurement service (an analytics service, not
 * rebuilt): a request submitted to it, or whose data loadBlob reads (IRemoteService). Nothing here calls that service.
 */
public final class RequestToken {
}
