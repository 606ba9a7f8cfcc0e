/*
 * Stand-in for the job queue of the root-shell library (libsu, not served by Maven Central): the commands queued for one
 * shell, drained one at a time on its executor. Written from its callers (CallbackHub queues, EmojiTask drains). No root
 * shell is opened in this build, so running a command fails with an IOException, which the draining caller drops.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskQueue2 {
    /** Runs the drain tasks of every queue. */
    public static final Executor executor = Executors.newCachedThreadPool();

    public final ReentrantLock lock = new ReentrantLock();
    /** Signalled when the queue has been drained. */
    public final Condition notEmpty = lock.newCondition();
    public final ArrayDeque<Command> queue = new ArrayDeque<>();
    /** Whether a drain task is queued or running; read and written under lock. */
    public boolean running;

    public void runCommand(Command command) throws IOException {
        throw new IOException("No root shell is open");
    }
}
