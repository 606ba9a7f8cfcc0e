package app.core;

public abstract class PerThreadHolder {
    /**
     * Each thread sees only its own entry, so current() needs no locking and never shares a loop
     * across threads.
     */
    public static final ThreadLocal LOOPS = new ThreadLocal<>();

    // Returns this thread's loop, creating and storing it on first use.
    public static TaskLoop current() {
        ThreadLocal threadLocal = LOOPS;
        TaskLoop taskLoop = (TaskLoop) threadLocal.get();
        if (taskLoop == null) {
            taskLoop = new ThreadTaskLoop(Thread.currentThread());
            threadLocal.set(taskLoop);
        }
        return taskLoop;
    }
}
