package app.core;

/** The installed apps, as the container hands them out (the usage report reads them as AppSearchController). */
public interface InstalledAppsSource {
}
