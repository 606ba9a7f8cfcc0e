package app.core;

/** The buffer that a SeekableReader reads into. */
public interface ReadBuffer {
}
