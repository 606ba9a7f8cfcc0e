package app.core;

/** The work that MessageDispatcher runs for its scheduler message (MessageTargets). */
public interface SchedulerAction extends Runnable {
}
