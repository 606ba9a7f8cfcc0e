package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block over a coroutine scope: invoke(scope, completion) runs it (LifecycleBinder's block, that
 * ItemsFetchAction runs while its lifecycle is active).
 */
public abstract class SuspendAction extends SuspendLambdaBase implements Function2<Object, Object, Object> {

    public SuspendAction(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
