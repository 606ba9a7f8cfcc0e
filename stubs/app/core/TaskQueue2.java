/*
 * Stand-in for the job queue of the root-shell library (libsu, not served by Maven Central): the commands queued for one
 * shell, drained one at a time on its executor. Written from its callers (CallbackHub queues, EmojiTask drains and asks for
 * the shell's queue). No root shell is opened in this build: there is no cached shell, asking for one fails with
 * NoShellException, and running a command fails with an IOException, which the draining caller drops.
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

    /** The queue of the shell already open, or null when none is (libsu's cached shell; none here). */
    public static TaskQueue2 getCachedShell() {
        return null;
    }

    /** The queue of the shell, opening one (libsu's getShell): no root shell can be opened here. */
    public static TaskQueue2 getShell() throws com.topjohnwu.superuser.NoShellException {
        throw new com.topjohnwu.superuser.NoShellException();
    }

    public void runCommand(Command command) throws IOException {
        throw new IOException("No root shell is open");
    }
}
