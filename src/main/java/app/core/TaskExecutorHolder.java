package app.core;

import org.koin.core.registry.ScopeRegistry;

/** The container's root scope qualifier, the last part of the keys under which bindings are filed. */
public final class TaskExecutorHolder {
    public static final ExecutorTag executor = new ExecutorTag(ScopeRegistry.Companion.getRootScopeQualifier().getValue());
    public static final ExecutorTag version = executor;

    private TaskExecutorHolder() {
    }
}
