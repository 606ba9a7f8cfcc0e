/*
 * Background thread whose behaviour is fixed by the constructor that built it. The name-only
 * constructor sets mode 0, which removes queued runnables and runs them one by one. The
 * thread-group constructor sets mode 1, which only parks until interrupted.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class ReferenceCleaner extends Thread {
    public final int mode;

    public ReferenceCleaner(String name) {
        super(name);
        mode = 0;
    }

    public ReferenceCleaner(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Runs removed entries until the pending marker comes back
                while (true) {
                    // An interrupt is swallowed and the outer loop starts again, so interruption
                    // alone does not end mode 0.
                    try {
                        while (true) {
                            SheetButton sheetButton = BaseRunnable.sheet;
                            ReentrantLock reentrantLock = BaseRunnable.lock;
                            // The lock covers only the removal and the pending check. The finally
                            // block releases it on both paths, so each runnable runs outside the
                            // lock.
                            reentrantLock.lock();
                            BaseRunnable baseRunnable;
                            check: {
                                try {
                                    baseRunnable = ResourceHolder2.remove();
                                    // The thread stops when the removed item is the pending
                                    // marker, which is cleared first. If both the removed item and
                                    // the marker are null, that also counts as a match and ends
                                    // the loop.
                                    if (baseRunnable != BaseRunnable.pending) {
                                        break check;
                                    }
                                    BaseRunnable.pending = null;
                                } finally {
                                    reentrantLock.unlock();
                                }
                                return;
                            }
                            if (baseRunnable != null) {
                                baseRunnable.run();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                // Idles at the lowest priority until interrupted
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
        }
    }
}
