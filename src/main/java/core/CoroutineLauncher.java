package core;

/** Shape helpers of the custom views (package core): a corner treatment by Material's corner family; and the coroutine launch of package core's files. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** The corner treatment of family: 1 cuts the corner, any other value rounds it. */
    public static CornerShape createCornerShape(int family) {
        return new CornerShape(family);
    }

    /**
     * Package core's files also launch coroutines under this name (SuspendBlock 13/14): app.core's launcher
     * does it.
     */
    public static <T> T launch(Object scope, kotlin.coroutines.CoroutineContext context, int start,
                               kotlin.jvm.functions.Function2<?, ?, ?> block, int mask) {
        return app.core.CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
