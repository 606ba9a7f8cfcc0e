package app.core;

/** A service that the container hands out under this type (to WidgetCreator and IconPackDownloadManager); its callers call none of its members yet. */
public interface SelectionStore {
}
