package app.core;

/**
 * The community settings' "invite a friend" row's task (PrefActionHandler, any id but 0: kind 21), run in the
 * screen's scope. No file shows how an invitation is made, so it shares the app as the share row does (a guess).
 */
public final class CommunityInviteTask extends SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CommunityScreen screen;
    public final int kind;

    public CommunityInviteTask(CommunityScreen screen, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new CommunityInviteTask(screen, (kotlin.coroutines.Continuation) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHolder.throwIfFailed(result);
        new ShareMenuAction(screen, 1).onAction(null, null);
        return Unit.INSTANCE;
    }
}
