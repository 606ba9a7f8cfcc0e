package app.core;

/**
 * The check that a billing connection runs its connection by (BillingConnection's connectionChecker);
 * the app's billing and shortcut actions use the name too: suspend lambdas of two captured values
 * and a kind (deep links, shortcuts, menu and notification actions), run as a function of
 * (receiver, continuation) as CoroutineLauncher launches them. Their bodies are nowhere in the code,
 * so they run nothing (see the report), but for a secret command link's Run (kind 6); LauncherActionCoroutine3
 * reads what they captured.
 */
public class BillingLambda implements SuspendFunction {
    public final Object firstCapture;
    public final Object secondCapture;
    public final int kind;

    public BillingLambda() {
        this(null, null, null, 0);
    }

    public BillingLambda(Object firstCapture, Object secondCapture, Continuation2 completion, int kind) {
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        // Kind 6: a deep link row's action (ActionDispatcher3 2, over the link and its handler).
        if (kind == 6) {
            return SecretCommandServicesKt.runSecretCommandLink((android.net.Uri) firstCapture, (kotlin.coroutines.Continuation) continuation);
        }
        return Unit.INSTANCE;
    }
}
