package app.core;

/**
 * The load job that SuspendBlock 13 launches for the app drawer's parts (ThemeDetailFragment.loadJob). No file
 * shows what it loads, so its body does nothing (a guess, BRIEF decision 5); kind is the lambda's kind (1).
 */
public final class ThemeDetailBlock extends SuspendLambdaBase implements ContinuationInterface {
    public final ThemeDetailFragment fragment;
    public final int kind;

    public ThemeDetailBlock(ThemeDetailFragment fragment, Continuation2 completion, int kind) {
        super(2, completion);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new ThemeDetailBlock(fragment, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ThemeDetailBlock) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }
}
