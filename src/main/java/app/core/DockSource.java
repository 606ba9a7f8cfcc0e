package app.core;

/** The dock source that the shortcut manager is built with (a DI key). */
public interface DockSource {
}
