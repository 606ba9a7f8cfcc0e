package app.core;

/**
 * The refresh that HomeTilesAdapter.launchRefresh launches in the calendar's scope (kind 18; the calendar's event
 * screen launches it after opening an event): the adapter builds its tiles again from the current events and weather.
 */
public final class RefreshCoroutine extends SuspendLambdaBase implements ContinuationInterface {
    public final HomeTilesAdapter adapter;
    public final int kind;
    private int label;

    public RefreshCoroutine(HomeTilesAdapter adapter, Continuation2 completion, int kind) {
        super(2, completion);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new RefreshCoroutine(adapter, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RefreshCoroutine) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        if (label == 0) {
            label = 1;
            adapter.buildTiles();
        }
        return Unit.INSTANCE;
    }
}
