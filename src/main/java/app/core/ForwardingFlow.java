/*
 * A flow stage that keeps a three-argument suspend function and carries scope and configuration in
 * the base class. copy builds the same source with new settings, and collect runs the collector
 * inside a coroutine scope.
 */
package app.core;

public final class ForwardingFlow extends FlowBase {
    public final SuspendFunction3 source;

    public ForwardingFlow(SuspendFunction3 suspendFunction3, Scope scope, FlowConfig config, int i, int i2) {
        super(scope, config, i, i2);
        this.source = suspendFunction3;
    }

    @Override
    public final FlowSlice copy(FlowConfig config, int i, int i2) {
        return new ForwardingFlow(this.source, this.scope, config, i, i2);
    }

    @Override
    public final Object collect(ValueMapper collector, Continuation continuation) {
        Object result = BitmapScaler.coroutineScope(new CollectBlock(this, collector, null), continuation);
        // A suspended scope passes the marker back so the caller can resume later; any finished
        // result is dropped and Unit reports completion.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
