/*
 * A two-argument Compose callback that dispatches on id to one of three bodies, each taking a
 * ComposeScope and an int of change flags. Ids 0 and 1 forward the three stored objects to a
 * reporting call or an animation call. Any other id caches and launches two FrameContinuation
 * coroutines keyed by the frame's slot, then hands the slot and the stored content to a
 * StateHandler.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

public final class ContentLambda extends Lambda implements SuspendFunction {

    public final int id;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The first argument is not used. id alone chooses the branch in invoke.
     */
    public ContentLambda(int ignored, int id, Object first, Object second, Object third) {
        super(2);
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always selects the default branch, storing the state, handler and content in first, second
     * and third.
     */
    public ContentLambda(FrameState state, StateHandler handler, SuspendFunction content) {
        super(2);
        this.id = 2;
        this.first = state;
        this.second = handler;
        this.third = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int id = this.id;
        Unit result = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                {
                    ComposeScope scope = (ComposeScope) composer;
                    ((Number) changed).intValue();
                    ErrorReporter.report((SlotKey) first, (KeyChecker) second, (SuspendFunction) third, scope,
                            CalendarUtils.getFlags(1));
                    return result;
                }
            case 1:
                {
                    ComposeScope scope = (ComposeScope) composer;
                    ((Number) changed).intValue();
                    AppUtils2.animateWithSpeed((LottieComposition) first, (AnimationTarget) second,
                            (AnimationListener) third, scope, CalendarUtils.getFlags(1572865));
                    return result;
                }
            default:
                {
                    ComposeScope scope = (ComposeScope) composer;
                    int changedFlags = ((Number) changed).intValue();
                    FrameState state = (FrameState) first;
                    // The scope is asked with bit 0 of changed and whether its low two bits differ
                    // from 2. For changed = 2 the call is shouldExecute(0, false), and for changed
                    // = 1 it is shouldExecute(1, true).
                    if (scope.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        SlotKey slot = state.slot;
                        boolean isPending = scope.isPending(state);
                        Object cachedValue = scope.getCachedValue();
                        Sentinel empty = CachedSentinels.EMPTY;
                        // The cached continuation is reused unless the state is pending or the
                        // cache holds the empty sentinel. In that case a new one is built and
                        // stored. The second block repeats this with index 1.
                        if (isPending || cachedValue == empty) {
                            cachedValue = new FrameContinuation(state, null, 0);
                            scope.setCachedValue(cachedValue);
                        }
                        CoroutineLauncher.launch((SuspendFunction) cachedValue, scope, slot);
                        boolean isPending2 = scope.isPending(state);
                        Object cachedValue2 = scope.getCachedValue();
                        if (isPending2 || cachedValue2 == empty) {
                            cachedValue2 = new FrameContinuation(state, null, 1);
                            scope.setCachedValue(cachedValue2);
                        }
                        CoroutineLauncher.launch((SuspendFunction) cachedValue2, scope, slot);
                        ((StateHandler) second).process(slot, (SuspendFunction) third, scope, 0);
                    } else {
                        // This runs in place of both launches when the scope declines to execute.
                        scope.cancelPending();
                    }
                    return result;
                }
        }
    }
}
