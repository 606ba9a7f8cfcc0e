package app.core;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A search provider's flow block (RequestFactory builds it as (factory, key, default, completion, 23) and hands it to
 * a flow): it hands the collector what the factory's fetchProvider makes of the key. ItemsFetchAction keeps
 * LifecycleBinder's locked block (rule 2).
 */
public final class ProviderFetchAction extends SuspendLambdaBase implements SuspendFunction {
    public final RequestFactory factory;
    public final String key;
    public final String defaultValue;
    public final int form;
    private Object collector;
    private int label;

    public ProviderFetchAction(RequestFactory factory, String key, String defaultValue, kotlin.coroutines.Continuation completion, int form) {
        super(2, completion);
        this.factory = factory;
        this.key = key;
        this.defaultValue = defaultValue;
        this.form = form;
    }

    @Override
    public Object invoke(Object collector, Object completion) {
        ProviderFetchAction frame = new ProviderFetchAction(factory, key, defaultValue, (kotlin.coroutines.Continuation) completion, form);
        frame.collector = collector;
        return frame.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (((FlowCollector<Object>) collector).emit(factory.fetchProvider(key), this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
