package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Where a coroutine runs: {@link #BACKGROUND} on the IO threads, {@link #main} and {@link #INSTANCE} on the main
 * thread.
 */
public final class ExecutionMode extends CoroutineDispatcher {
    public static final CoroutineContext BACKGROUND = Dispatchers.getIO();
    public static final CoroutineContext main = Dispatchers.getMain();
    public static final ExecutionMode INSTANCE = new ExecutionMode();

    private ExecutionMode() {
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getMain().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getMain().dispatch(context, block);
    }
}
