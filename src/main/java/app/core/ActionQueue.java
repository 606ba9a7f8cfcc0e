package app.core;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function1;

/**
 * A queue of actions that run one after another (a Runnable, or a one-argument function given null): enqueue adds
 * one and runs what is queued unless an action is running now, which then runs it when it is done.
 */
public class ActionQueue {
    private final ArrayDeque<Object> pending = new ArrayDeque<>();
    Object current;

    public static void enqueue(ActionQueue queue, Object action) {
        queue.pending.add(action);
        queue.runPending();
    }

    void runPending() {
        while (current == null && !pending.isEmpty()) {
            current = pending.poll();
            try {
                if (current instanceof Runnable) {
                    ((Runnable) current).run();
                } else {
                    ((Function1) current).invoke(null);
                }
            } finally {
                current = null;
            }
        }
    }
}
