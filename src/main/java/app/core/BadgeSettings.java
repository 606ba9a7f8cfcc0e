package app.core;

/** The badge settings that the shortcut manager is built with (a DI key). */
public interface BadgeSettings {
}
