package app.core;

/** The save settings that ColumnController is built with (a DI key). */
public interface SaveSettings {
}
