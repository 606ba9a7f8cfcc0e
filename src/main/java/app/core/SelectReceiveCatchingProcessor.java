/*
 * Singleton three-argument function that turns a channel's raw receive outcome into a
 * ReceiveResult for a select clause; the select argument is not read.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveCatchingProcessor extends FunctionReferenceBase implements TriFunction {
    public static final SelectReceiveCatchingProcessor INSTANCE = new SelectReceiveCatchingProcessor(3, SelectState.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public SelectReceiveCatchingProcessor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object channel, Object select, Object result) {
        SelectState state = (SelectState) channel;
        AtomicLongFieldUpdater updater = SelectState.counterUpdater;
        // A closed marker is turned into a closed result carrying the failure
        if (result == SelectMarkers.CLOSED) {
            Throwable failure = state.getFailure();
            // For example, a channel closed with an exception yields a ReceiveResult wrapping a
            // ClosedResult of that exception; any other value is wrapped as it is.
            result = new ClosedResult(failure);
        }
        return new ReceiveResult(result);
    }
}
