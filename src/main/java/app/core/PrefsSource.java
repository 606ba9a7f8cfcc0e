package app.core;

/** The launcher's preference source that settings, column and schedule definitions are built from (a DI key). */
public interface PrefsSource {
}
