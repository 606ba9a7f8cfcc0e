package app.core;

/** The home grid's settings as the DI container registers and hands them out; their callers call none of their members yet. */
public interface GridSettings {
}
