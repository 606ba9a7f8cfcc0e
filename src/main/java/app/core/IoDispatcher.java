/*
 * A coroutine dispatcher that forwards all dispatch and yield calls to kotlinx Dispatchers.IO and
 * names itself Dispatchers.IO. It is shared through one static instance. Parallelism requests at
 * or above SchedulerLimits.maxIoParallelism return this dispatcher itself; smaller requests get a
 * limited view from the base class.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher ioDispatcher = new IoDispatcher();

    @Override
    public final CoroutineDispatcher limitedParallelism(int p, String name) {
        DurationMath.checkParallelism(p);
        // For example, if the limit were 64, asking for 64 or 100 returns this dispatcher, while
        // asking for 4 returns a wrapper capped at 4.
        return p >= SchedulerLimits.maxIoParallelism ? this : super.limitedParallelism(p, name);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // Runs on the library's IO dispatcher (its scheduler is internal).
        Dispatchers.getIO().dispatch(context, block);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        // Yield dispatch is forwarded as well, so yielding coroutines re-enter the same IO pool as
        // ordinary dispatches.
        Dispatchers.getIO().dispatchYield(context, block);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
