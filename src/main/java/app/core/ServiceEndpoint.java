package app.core;

/**
 * The service that a ServiceHolder keeps.
 */
public interface ServiceEndpoint {
}
