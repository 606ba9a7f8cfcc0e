/*
 * Groups four collaborators into one immutable holder. The constructor stores each argument in a
 * public final field as given, with no null checks.
 */
package app.core;

public final class Dependencies {

    public final ScreenHost repository;

    public final StateHolder cache;

    public final AnimationConfig network;

    public final ActionBuilder clock;

    public Dependencies(ScreenHost repository, StateHolder cache, AnimationConfig network, ActionBuilder clock) {
        this.repository = repository;
        this.cache = cache;
        this.network = network;
        this.clock = clock;
    }
}
