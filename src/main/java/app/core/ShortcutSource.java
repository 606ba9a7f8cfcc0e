package app.core;

/** The shortcut source that the shortcut manager is built with (a DI key). */
public interface ShortcutSource {
}
