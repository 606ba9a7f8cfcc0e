package app.core;

/**
 * One name for several small holders, each made with its kind and the object it works on (target):
 * a task handed to a queue (run runs it), a view or class loader that a helper wraps, the event bus
 * that an event host pauses, and the task whose result holder a cancel clears (task). value holds
 * what a wrapper hands on (a worker).
 */
public class TaskWrapper implements Runnable {
    public final int kind;
    public final Object target;
    public Object task;
    public Object value;
    public Object eventBus;

    public TaskWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Wraps a task for a queue; running the wrapper runs the task. */
    public TaskWrapper(Object task) {
        this(0, task);
        this.task = task;
    }

    @Override
    public void run() {
        Object work = task != null ? task : target;
        if (work instanceof Runnable) {
            ((Runnable) work).run();
        }
    }

    /**
     * The suspend form of run that LaunchContinuation re-enters: it runs the task and ends with Unit; no file shows its body (a guess, BRIEF decision 5).
     */
    public Object invoke(Object argument, kotlin.coroutines.Continuation continuation) {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
