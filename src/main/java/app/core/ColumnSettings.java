package app.core;

/** The column settings that the DI container hands out under this type; its callers call none of its members yet. */
public interface ColumnSettings {
}
