package app.core;

/** The source of app install, update and removal events that the settings holders and trackers are built with (a DI key). */
public interface PackageEventSource {
}
