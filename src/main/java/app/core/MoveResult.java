package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What an activity does when its screen tracker's screen state changes (ActivityBase.onCreate
 * observes screenState with it; kind 23 captures the tracker and the activity). No file shows a
 * step for the change: the tracked screen itself reacts to it.
 */
public final class MoveResult implements Function1<Object, Unit> {
    public final int kind;
    public final Object tracker;
    public final Object activity;

    public MoveResult(int kind, Object tracker, Object activity) {
        this.kind = kind;
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object state) {
        return Unit.INSTANCE;
    }
}
