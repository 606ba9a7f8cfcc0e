package app.core;

/**
 * The controller's work, run by MessageDispatcher for its message 4 (MessageTargets.controller). WallpaperController also
 * builds one over its theme flow; that form's body is written nowhere yet.
 */
public abstract class ControllerAction implements Runnable {
}
