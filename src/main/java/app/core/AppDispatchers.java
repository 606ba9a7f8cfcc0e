package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's coroutine dispatchers: BACKGROUND for CPU work, IO for blocking I/O. The type is also
 * handed out by the container.
 */
public interface AppDispatchers {
    CoroutineContext BACKGROUND = Dispatchers.getDefault();
    CoroutineContext IO = Dispatchers.getIO();
    /** BACKGROUND under the name that the items' loaders give it. */
    CoroutineContext background = BACKGROUND;

    /**
     * The suspend function on these dispatchers that DispatcherContinuation resumes. No file shows
     * its body or any other caller: it completes at once with Unit (a guess).
     */
    static Object suspendOn(AppDispatchers dispatchers, Object argument, kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
