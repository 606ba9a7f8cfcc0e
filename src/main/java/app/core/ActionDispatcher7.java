package app.core;

/**
 * The screen host that the container hands out for an activity's screens (ScreenTracker, through
 * BatchSettings): it opens the screen that a handler builds over the current one.
 */
public interface ActionDispatcher7 {

    /** Opens the screen that handler builds; the current screen becomes its parent. */
    void openScreen(ActionHandler handler);

    static void submit(ActionDispatcher7 host, ActionFunction function) {
        host.openScreen(new ActionHandler() {
            @Override
            public Object invoke(Object value) {
                return function.invoke(value);
            }
        });
    }

    /** Posts an action to the host: it runs when the host opens its screen (a router's RouteAction). */
    static void post(ActionDispatcher7 host, ActionFunction action) {
        submit(host, action);
    }

    static void dispatch(ActionDispatcher7 host, ActionFunction function) {
        submit(host, function);
    }

    /** dispatch for a builder typed as Kotlin's Function1 (a DialogAction is a ValueFunction). */
    static void dispatch(ActionDispatcher7 host, kotlin.jvm.functions.Function1<Object, Object> function) {
        host.openScreen(new ActionHandler() {
            @Override
            public Object invoke(Object value) {
                return function.invoke(value);
            }
        });
    }

    /** Opens the given screen over the current one. */
    static void show(ActionDispatcher7 host, TrackedScreen screen) {
        // The screen host makes the screen itself current, with the current one as its parent.
        if (host instanceof ScreenTracker) {
            ((ScreenTracker) host).swapScreenState(screen, null);
            return;
        }
        host.openScreen(new ActionHandler() {
            @Override
            public Object invoke(Object value) {
                return screen;
            }
        });
    }

    /**
     * Kotlin's dispatch$default over the host's tracked screens (bit 1 of mask leaves screen null, bit 4 leaves
     * type null): ActivityBase goes back on escape and redispatches its screen on start, SearchScreen goes back.
     * True when the host moved a screen (the activity then stays).
     */
    static boolean dispatch(ActionDispatcher7 host, TrackedScreen screen, boolean back, ScreenType type, int mask) {
        return host.moveScreen((mask & 1) != 0 ? null : screen, back, (mask & 4) != 0 ? null : type);
    }

    /** Moves the tracked screen (see dispatch); a host that tracks no screens moves none. */
    default boolean moveScreen(TrackedScreen screen, boolean back, ScreenType type) {
        return false;
    }
}
