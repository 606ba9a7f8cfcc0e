package app.core;

/**
 * The job that LauncherTaskContinuation 17 launches per component of a theme on the themes screen (kind 6); no file
 * shows it, so it does nothing.
 */
public final class ComponentTask extends SuspendLambdaBase implements ContinuationInterface {
    public final LauncherItem component;
    public final BaseActivity activity;
    public final int kind;

    public ComponentTask(LauncherItem component, BaseActivity activity, Continuation2 completion, int kind) {
        super(2, completion);
        this.component = component;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ComponentTask(component, activity, (Continuation2) completion, kind).invokeSuspend(Unit.INSTANCE);
    }
}
