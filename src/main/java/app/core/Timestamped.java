package app.core;

/** A timed metadata entry of a media container, such as an MP4 file's creation timestamp. */
public interface Timestamped {
}
