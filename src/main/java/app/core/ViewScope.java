package app.core;

/** The scope a view-state node passes on to its updater with the node it shows (ViewStateController). */
public interface ViewScope {
}
