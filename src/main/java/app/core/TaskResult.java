/*
 * Result of a task, holding a success flag and an optional cause, with shared SUCCESS and FAILURE
 * instances that carry no cause.
 */
package app.core;

public final class TaskResult {
    public final Throwable cause;
    public final boolean success;
    public static TaskResult SUCCESS;
    public static TaskResult FAILURE;

    static {
        // When BuildFlags.enabled is true, both shared instances stay null, so any code reading
        // them then gets null.
        if (BuildFlags.enabled){
            SUCCESS = null;
            FAILURE = null;
        } else {
            SUCCESS = new TaskResult(null, true);
            FAILURE = new TaskResult(null, false);
        }
    }

    public TaskResult(Throwable throwable, boolean success) {
        this.success = success;
        this.cause = throwable;
    }
}
