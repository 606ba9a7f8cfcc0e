package app.core;

/**
 * The response side of a ReadResult.
 */
public interface ReadResponse {
}
