package app.core;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope of an activity's lifecycle (its lifecycleScope, cancelled when the activity is
 * destroyed), under the names that its Java callers use (ActivityScopes).
 */
public final class ActivityScopesKt {
    private ActivityScopesKt() {
    }

    public static CoroutineScope activityScope(LifecycleOwner owner) {
        return ActivityScopes.of(owner);
    }

    public static CoroutineScope getScope(LifecycleOwner owner) {
        return ActivityScopes.of(owner);
    }

    public static CoroutineScope scopeFor(LifecycleOwner owner) {
        return ActivityScopes.of(owner);
    }
}
