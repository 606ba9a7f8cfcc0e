package app.core;

/**
 * Suspend lambdas of three captured values and a kind, launched as a function of (receiver,
 * continuation) as CoroutineLauncher launches them. Kind 3 is ShortcutAction2's failed shortcut
 * launch (the controller, the item, the NougatShortcutOpException): the failure is logged, as the
 * item's other failed launches are. The other kinds' bodies (SurveyStepAction 19, DialogActionHandler
 * 13, AnyconsDialogContinuation 29) are their files' and shown nowhere: they run nothing yet.
 */
public final class LauncherActionCoroutine implements SuspendFunction {
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final int kind;

    public LauncherActionCoroutine(Object firstCapture, Object secondCapture, Object thirdCapture,
                                   Continuation2 completion, int kind) {
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        if (kind == 3) {
            ErrorLogger.log((Throwable) thirdCapture);
        }
        return Unit.INSTANCE;
    }
}
