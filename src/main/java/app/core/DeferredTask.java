package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Work that a queue runs later, chosen by kind: 28 is the external purchase that waited for the
 * account's token (OfferRepository.fetchTrialOffer); once its queue runs it, the captured suspend
 * lambda (ResumePurchaseTask) starts on the main thread. Other kinds (the snapshot change notifier's
 * flush, LambdaDispatcher kind 16) show no body anywhere and run nothing.
 */
public final class DeferredTask implements ActionHandler {
    public final int kind;
    public final Object target;
    public final Object task;

    public DeferredTask(int kind, Object target, Object task) {
        this.kind = kind;
        this.target = target;
        this.task = task;
    }

    public DeferredTask(int kind, Object target) {
        this(kind, target, null);
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 28) {
            final Function1 block = (Function1) task;
            CoroutineLauncher.launch(CoroutineLauncher.mainScope(), null, 0, new Function2<Object, Object, Object>() {
                @Override
                public Object invoke(Object scope, Object continuation) {
                    return block.invoke(continuation);
                }
            }, 3);
        }
        return Unit.INSTANCE;
    }
}
