/*
 * Adapts an array of scopes into one collectable scope. Collecting delegates to
 * AnimatorAwait.await with an ArrayFlow over the alternatives and a BranchContinuation over the
 * stored continuation, both tagged with the same variant number.
 */
package app.core;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BranchDispatcher implements Scope {
    public final int variant;
    public final Scope[] alternatives;
    public final ContinuationRef continuation;

    public BranchDispatcher(Scope[] scopeArr, ContinuationRef continuationRef, int i) {
        this.variant = i;
        this.alternatives = scopeArr;
        this.continuation = continuationRef;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        Object obj;
        Object obj2 = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Scope[] scopeArr = this.alternatives;
        ContinuationRef continuationRef = this.continuation;
        // Only variant 0 takes the first branch; any other value, such as 1 or 5, builds both
        // helpers with tag 1.
        switch (this.variant) {
            case 0:
                obj = AnimatorAwait.await(continuation, flowCollector, new ArrayFlow(scopeArr, 0), new BranchContinuation(null, continuationRef, 0), scopeArr);
                break;
            default:
                obj = AnimatorAwait.await(continuation, flowCollector, new ArrayFlow(scopeArr, 1), new BranchContinuation(null, continuationRef, 1), scopeArr);
                break;
        }
        // The suspension marker is passed back so the caller suspends; any finished result is
        // reported as Unit.
        return obj == coroutineSingletons ? obj : obj2;
    }
}
