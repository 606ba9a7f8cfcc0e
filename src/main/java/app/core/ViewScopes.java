package app.core;

/**
 * The last step of releasing a holder (TaskRunner 0 and 2): the coroutines it runs end. A holder that is no coroutine
 * scope runs none.
 */
public final class ViewScopes {
    private ViewScopes() {
    }

    public static void cancel(Object holder) {
        if (holder instanceof kotlinx.coroutines.CoroutineScope) {
            kotlinx.coroutines.CoroutineScopeKt.cancel((kotlinx.coroutines.CoroutineScope) holder, null);
        }
    }
}
