package app.core;

/**
 * The media row's open when neither its notification nor its session has an activity to start (MediaHsiItem.onClick):
 * the player's app is opened from its launcher entry.
 */
public final class ClickFallbackTask extends SuspendLambdaBase implements ContinuationInterface {
    public final MediaHsiItem item;
    public final int kind;

    public ClickFallbackTask(MediaHsiItem item, Continuation2 completion, int kind) {
        super(2, completion);
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new ClickFallbackTask(item, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ClickFallbackTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        CoroutineLauncher.launch(item.context, item.controller.getPackageName());
        return Unit.INSTANCE;
    }
}
