package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments under an unrenamed name (a Kotlin Function2; for a suspend lambda the
 * second is the continuation). Implementations override invoke or compute; a continuation
 * that comes in through invoke is handed on as a Continuation2. It is the app's SuspendFunction under another
 * name (a dialog tile's action: DialogAction 1 and DialogConfigurator hand a DefinitionFactory to addIndicatorTile).
 */
public interface SuspendFunction1 extends Function2<Object, Object, Object>, SuspendFunction {

    @Override
    default Object invoke(Object first, Object second) {
        return compute(first, second instanceof Continuation ? SuspendLambdaBase.ContinuationAdapter.of((Continuation) second) : second);
    }

    default Object compute(Object first, Object second) {
        return invoke(first, second);
    }
}
