package app.core;

/** The scroll settings, a type that the DI container binds to a settings service; its callers call none of its members yet. */
public interface ScrollSettings {
}
