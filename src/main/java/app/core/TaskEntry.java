package app.core;

/** One scheduled task with what is known about it. */
public final class TaskEntry {
    public final Object info;

    public TaskEntry(Object info) {
        this.info = info;
    }
}
