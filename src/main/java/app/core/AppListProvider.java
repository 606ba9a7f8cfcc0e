package app.core;

/** The service type under which the provider of the account's app list is handed out. */
public interface AppListProvider {
}
