package app.core;

/**
 * The service type under which the app's updater is handed out (the outdated-version sheet's update
 * button hands it on); its callers read none of its members yet.
 */
public interface AppUpdater {
}
