package app.core;

import kotlinx.coroutines.Job;

/**
 * The state of a recomposer that ActionLambda case 3 changes when the recomposer's effect job ends:
 * lock guards it; scope is the running job that is cancelled then (null once it is gone); observer
 * carries the RecomposerStatus; error keeps the cause when the recomposer shuts down with no scope.
 */
public final class RecomposerState {
    public final Object lock = new Object();
    public Observer observer;
    public LazyScope scope;
    public Job job;
    public Throwable error;
}
