package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Coroutine builders under the name that the launcher's tasks call (kotlinx's launch and runBlocking). */
public final class Coroutines {
    private Coroutines() {
    }

    /** Launches block in scope (CoroutineLauncher.launch: start and mask as its callers pass them). */
    public static LaunchedJob launch(Object scope, CoroutineContext context, int start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    /** Runs block on context and blocks the calling thread until it completes. */
    public static Object runBlocking(Object context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking((CoroutineContext) context, block);
    }

    /**
     * Runs block in context for a frame (RuntimeHelpers.withContext): the block's result, or COROUTINE_SUSPENDED
     * with the frame resumed later.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation2 continuation) {
        return RuntimeHelpers.withContext(context, block, continuation);
    }
}
