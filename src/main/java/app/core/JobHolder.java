package app.core;

/** Holds a piece of work that TaskDispatcher2 0 runs (and then reports done). */
public final class JobHolder {
    public final Task job;

    public JobHolder(Task job) {
        this.job = job;
    }

    /** The work itself. */
    public interface Task {
        void execute();
    }
}
