package app.core;

/**
 * A thread that runs one worker task.
 */
public final class WorkerThread extends Thread {
    public WorkerThread(Runnable task) {
        super(task);
    }
}
