package app.core;

/** A node told of focus changes around it (TaskDispatcher's focus invalidation visits them). */
public interface Leaf {
    void accept();
}
