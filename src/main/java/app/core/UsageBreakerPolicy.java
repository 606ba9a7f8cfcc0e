package app.core;

/** The usage breaker's policy; the app options sheet only loads it (its Companion). */
public final class UsageBreakerPolicy {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
