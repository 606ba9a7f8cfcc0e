package app.core;

/** The locale store that the shortcut manager is built with (a DI key). */
public interface LocaleStore {
}
