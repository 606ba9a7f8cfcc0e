package app.core;

/**
 * A service that may be present or not.
 */
public interface OptionalService {
}
