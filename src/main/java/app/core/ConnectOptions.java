package app.core;

/**
 * The options handed to a service client when it is connected (NoOpAction, IdentityMarker): a marker type
 * with no members; ServiceClientFactory casts the options it receives to the implementation it expects.
 */
public interface ConnectOptions {
}
