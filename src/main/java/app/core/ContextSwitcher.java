package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * runOn for hand-written suspend frames: runs block in context (as withContext) and returns its
 * result, or COROUTINE_SUSPENDED when continuation is resumed with it later.
 */
public final class ContextSwitcher {
    private ContextSwitcher() {
    }

    public static Object runOn(CoroutineContext context, Function2<?, ?, ?> block, Continuation<?> continuation) {
        return CoroutineLauncher.runOn(context, block, (Continuation<Object>) continuation);
    }
}
