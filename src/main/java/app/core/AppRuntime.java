package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The app's running container and coroutine launch under the name CalculatorDispatcher uses: as
 * CoroutineLauncher.koin and CoroutineLauncher.launch.
 */
public final class AppRuntime {

    private AppRuntime() {
    }

    /** The started container, whose root scope resolves the app's components. */
    public static KoinScope context() {
        return CoroutineLauncher.koin();
    }

    public static <T> T launch(Object scope, CoroutineContext context, int start, Function2<?, ?, ?> block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
