package app.core;

import android.view.View;

/** The work a link's touch starts in its screen's scope (kind 8); no file shows it, so it does nothing. */
public final class LinkClickTask extends SuspendLambdaBase implements ContinuationInterface {
    public final LinkHost host;
    public final View view;
    public final int kind;

    public LinkClickTask(LinkHost host, View view, Continuation2 completion, int kind) {
        super(2, completion);
        this.host = host;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new LinkClickTask(host, view, (Continuation2) completion, kind).invokeSuspend(Unit.INSTANCE);
    }
}
