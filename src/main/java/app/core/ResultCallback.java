package app.core;

/** Told of a result: an event's value, or the outcome of a task (deliver hands it to onResult). */
public interface ResultCallback {
    void onResult(Object result);

    default void deliver(TaskOutcome outcome) {
        onResult(outcome);
    }
}
