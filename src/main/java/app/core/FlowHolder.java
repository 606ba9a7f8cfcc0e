package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * What a recomposing owner keeps for its apply observer (LambdaDispatcher 7): its lock, its status, the elements that
 * changed since its last pass, and the continuation that waits for changes.
 */
public class FlowHolder {
    public final Object lock = new Object();
    public final MutableStateFlow<RecomposerStatus> stateFlow = StateFlowKt.MutableStateFlow(RecomposerStatus.Idle);
    public final ElementSet collector = new ElementSet();
    /** The continuation that waits for changes; null when none waits. */
    public PendingContinuation waiting;

    /** Takes the waiting continuation, so that it is resumed once (null when none waits). Called under lock. */
    public PendingContinuation nextContinuation() {
        PendingContinuation continuation = waiting;
        waiting = null;
        return continuation;
    }

    /** The handler that the holder's content hands to ErrorReporter.dispatch (ItemSuspendAction); none is set yet. */
    public Object handler;

    /**
     * The holder's composable content, which ItemSuspendAction restarts with its block and next content. No file shows
     * its body (a guess, BRIEF decision 5): it composes nothing.
     */
    public void invoke(BlockHandler block, SuspendFunction1 next, ComposerAdapter composer, int changed) {
    }
}
