package app.core;

/** The store of the apps that the user hid (a DI key that the settings holders are built with). */
public interface HiddenAppsRepository {
}
