package app.core;

/**
 * The request side of a ReadResult.
 */
public interface ReadRequest {
}
