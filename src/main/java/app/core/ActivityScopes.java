package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope of an activity's lifecycle: cancelled when the activity is destroyed. */
public final class ActivityScopes {
    private ActivityScopes() {
    }

    public static CoroutineScope of(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return of(owner);
    }
}
