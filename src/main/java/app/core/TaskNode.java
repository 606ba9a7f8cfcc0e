/*
 * Links a runnable with the executor meant to run it; EMPTY is one shared node whose task and
 * executor are both null.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskNode {
    public static final TaskNode EMPTY = new TaskNode();
    public final Runnable task;
    public final Executor executor;
    public TaskNode next;

    public TaskNode() {
        this.task = null;
        this.executor = null;
    }

    public TaskNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
