package app.core;

/** The locale source that the shortcut manager is built with (a DI key). */
public interface LocaleSource {
}
