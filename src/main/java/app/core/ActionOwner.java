package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The owner of a RefreshableAction: the target that the action refreshes. */
public class ActionOwner {
    public final RefreshTarget context;

    public ActionOwner(RefreshTarget context) {
        this.context = context;
    }

    /** Cancels the work that the target still has running: a target that is a coroutine scope has its jobs cancelled. */
    public static void cancel(RefreshTarget target) {
        if (target instanceof CoroutineScope) {
            CoroutineScopeKt.cancel((CoroutineScope) target, null);
        }
    }
}
