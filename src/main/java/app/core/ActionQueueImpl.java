package app.core;

/** The screen's action queue: schedule queues an action under its key (the key only names it), currentAction is the one running now or null. */
public class ActionQueueImpl extends ActionQueue {
    public void schedule(Object key, Object action) {
        enqueue(this, action);
    }

    public Object currentAction() {
        return current;
    }
}
