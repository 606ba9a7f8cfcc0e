package app.core;

/** The DI scope that serves an owner (activity, view, service): the container's resolver. */
public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static ComponentResolver getScope(Object owner) {
        return CoroutineLauncher.getScope(owner);
    }
}
