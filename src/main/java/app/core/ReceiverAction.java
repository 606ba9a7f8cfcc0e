package app.core;

/** The work that MessageDispatcher runs for its receiver message (MessageTargets). */
public interface ReceiverAction extends Runnable {
}
