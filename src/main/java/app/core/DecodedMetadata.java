package app.core;

/**
 * Metadata decoded from a timed slot of a stream.
 */
public interface DecodedMetadata {
}
