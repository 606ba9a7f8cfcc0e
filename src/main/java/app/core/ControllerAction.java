package app.core;

/**
 * The controller's work, run by MessageDispatcher for its message 4 (MessageTargets.controller).
 */
public abstract class ControllerAction implements Runnable {
}
