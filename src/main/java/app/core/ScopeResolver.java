package app.core;

import android.app.Activity;

import org.koin.android.scope.AndroidScopeComponent;

/** Finds the DI scope that an activity's services are resolved in. */
public final class ScopeResolver {
    private ScopeResolver() {
    }

    /**
     * The activity's own Koin scope where it has one (an AndroidScopeComponent), else the
     * container's root scope.
     */
    public static ComponentResolver scopeOf(Activity activity) {
        if (activity instanceof AndroidScopeComponent) {
            return new ComponentResolver(((AndroidScopeComponent) activity).getScope());
        }
        return CoroutineLauncher.getKoinScope().resolver;
    }
}
