package app.core;

import java.util.concurrent.Executor;

/** Executors for task listeners: DIRECT runs a listener on the thread that completes the task. */
public enum ExecutorType implements Executor {
    DIRECT;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
