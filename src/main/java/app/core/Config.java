package app.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The listeners to the state of the active remote configuration: each one added is told the state
 * once the store has loaded it, on executor.
 */
public final class Config {
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final ResultStore store;
    public final Executor executor;
    /** The script host that a script API function resolves its arguments through (RequireFunction). */
    public Object host;

    public Config(ResultStore store, Executor executor) {
        this.store = store;
        this.executor = executor;
    }
}
