package app.core;

/** The listener that a shortcut holder and the media item are built with (a DI key). */
public interface Listener2 {
}
