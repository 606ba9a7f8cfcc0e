package app.core;

import java.util.concurrent.Executor;

/** A listener of a result, run on its own executor. */
public class ChangeListener2 {
    public final Executor executor;

    public ChangeListener2(Executor executor) {
        this.executor = executor;
    }
}
