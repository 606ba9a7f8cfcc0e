package app.core;

import kotlinx.coroutines.flow.Flow;

/**
 * An observer made with a kind and its owner: ContentHelper registers kind 1 with the launcher's adapters;
 * BackgroundTaskLambda 10 collects its [state] flow (ObserverLambda 4 takes each value), LauncherActionCoroutine3 22
 * the state of its owner.
 */
public final class StateObserver {
    public final int kind;
    public final Object owner;
    public Flow state;

    public StateObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
