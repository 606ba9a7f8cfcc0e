package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory: kind 0 creates a {@link WorkerThread}, any other kind a plain daemon thread.
 */
public final class DaemonThreadFactory implements ThreadFactory {

    public final int kind;

    public DaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable taskRunnable) {
        // The thread is returned unstarted; the caller starts it.
        switch (this.kind) {
            case 0:
                return new WorkerThread(taskRunnable);
            default:
                // Daemon threads do not keep the process alive once other threads finish.
                Thread thread = new Thread(taskRunnable);
                thread.setDaemon(true);
                return thread;
        }
    }

}
