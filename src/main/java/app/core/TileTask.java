package app.core;

/**
 * The task that the compact calendar tiles' "show appointments" tile launches in the calendar's scope (kind 15):
 * the home widget opens the full calendar screen with its appointments.
 */
public final class TileTask extends SuspendLambdaBase implements ContinuationInterface {
    public final HomeTilesAdapter adapter;
    public final int kind;
    private int label;

    public TileTask(HomeTilesAdapter adapter, Continuation2 completion, int kind) {
        super(2, completion);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new TileTask(adapter, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((TileTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        if (label == 0) {
            label = 1;
            adapter.navigator.loadCalendar();
        }
        return Unit.INSTANCE;
    }
}
