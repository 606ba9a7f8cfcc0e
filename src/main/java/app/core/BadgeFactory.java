package app.core;

/** Builds badges; a key of the app's container. */
public interface BadgeFactory {
}
