package app.core;

/** Provides the icons of apps; the container hands it to its users. */
public interface IconProvider {
}
