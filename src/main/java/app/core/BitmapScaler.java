package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/** Small helpers of the app's code: packing a text range, and cancelling a job or a scope. */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    /** A text range packed into a long: start in the high 32 bits, end in the low 32. */
    public static long packRange(int start, int end) {
        return (((long) start) << 32) | (end & 0xFFFFFFFFL);
    }

    /** Cancels a job, or the job of a scope, with cause (null: a plain cancellation). */
    public static void reset(Object jobOrScope, CancellationException cause) {
        if (jobOrScope instanceof Job) {
            ((Job) jobOrScope).cancel(cause);
        } else {
            CoroutineScopeKt.cancel((CoroutineScope) jobOrScope, cause);
        }
    }

    /** Cancels a job, or the job of a scope, with cause (null: a plain cancellation). */
    public static void applyAdapter(Object jobOrScope, CancellationException cause) {
        reset(jobOrScope, cause);
    }

    /** Runs block (a suspend lambda of its scope and continuation) to its end on this thread, as kotlinx's runBlocking does. */
    public static Object scale(kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }

    /** A work scope over the work context with element (such as a coroutine name) added (EditorSetup). */
    public static WorkScope scopeWith(WorkContext workContext, kotlin.coroutines.CoroutineContext.Element element) {
        kotlin.coroutines.CoroutineContext context = workContext.context.plus(element);
        return () -> context;
    }
}
