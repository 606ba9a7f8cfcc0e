package app.core;

/** Takes the elements of a pending set, one by one, as PendingTaskRunner drains it. */
public interface ElementHandler {
    void accept(Object element);
}
