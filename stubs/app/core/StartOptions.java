package app.core;

/**
 * Stand-in for a value of the analytics SDK's measurement service (an analytics service, not
 * rebuilt): the options that startWithExtras starts with (IRemoteService). Nothing here calls that service.
 */
public final class StartOptions {
}
