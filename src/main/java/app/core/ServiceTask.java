package app.core;

/** A task that a dialog button runs (TaskDispatcher3). */
public interface ServiceTask extends Runnable {
}
