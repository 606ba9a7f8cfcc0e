package app.core;

/** A font as a cache key names it (FontKey holds one). */
public interface FontHandle {
}
