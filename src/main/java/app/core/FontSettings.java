package app.core;

/**
 * The app's font service as the container hands it out: callers look it up under this type and
 * cast it to the font loader and settings views that they use.
 */
public interface FontSettings {
}
