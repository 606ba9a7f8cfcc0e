package app.core;

/** The layout coordinator that ThemeRepository is built with (a DI key). */
public interface LayoutCoordinator {
}
