package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a call's answer to the sink that waits for it (ActionCallback 11: the location that the
 * Play services call answered goes to the waiting location request).
 */
public final class SinkCallback implements Function1<Object, Unit> {
    public final ResultSink sink;
    public final int kind;

    public SinkCallback(ResultSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        sink.complete(value);
        return Unit.INSTANCE;
    }
}
