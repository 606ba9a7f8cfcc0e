package app.core;

/** The work that MessageDispatcher runs for its navigator message (MessageTargets). */
public interface NavigatorAction extends Runnable {
}
