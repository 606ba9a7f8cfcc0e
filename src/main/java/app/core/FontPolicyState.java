package app.core;

/** The policy state that a CounterHolder keeps: its session store, clock and callback. */
public final class FontPolicyState {
    public final Object sessionStore;
    public final FrameClock clock;
    public final FontPolicy callback;

    public FontPolicyState(Object sessionStore, FrameClock clock, FontPolicy callback) {
        this.sessionStore = sessionStore;
        this.clock = clock;
        this.callback = callback;
    }
}
