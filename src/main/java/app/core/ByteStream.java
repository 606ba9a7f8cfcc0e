package app.core;

/**
 * A stream of bytes that a file-system session opens.
 */
public interface ByteStream {
}
