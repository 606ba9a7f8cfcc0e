package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Launching a coroutine under the name that the scroll listeners use (see Coroutines.launch). */
public final class JobLauncher {
    private JobLauncher() {
    }

    public static LaunchedJob launch(Object scope, CoroutineContext context, int start, Function2 block, int mask) {
        return Coroutines.launch(scope, context, start, block, mask);
    }
}
