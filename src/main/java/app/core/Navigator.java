package app.core;

/**
 * The screen host that the container hands out under this type: ScreenTracker, which opens the
 * screens that handlers build (the analytics consent opens its screen through it).
 */
public interface Navigator {
}
