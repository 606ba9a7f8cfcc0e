package app.core;

/**
 * The check that a billing connection runs its connection by (BillingConnection's connectionChecker);
 * the app's billing and shortcut actions use the name too: suspend lambdas of two captured values
 * and a kind (deep links, shortcuts, menu and notification actions), run as a function of
 * (receiver, continuation) as CoroutineLauncher launches them. Their bodies are nowhere in the code,
 * so they run nothing (see the report), but for kind 6; LauncherActionCoroutine3 reads what they captured.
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
        if (kind == 6) {
            return openLink((android.net.Uri) firstCapture, (kotlin.coroutines.Continuation) continuation);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 6, a link row's click (DeepLinkHandler's action, ActionDispatcher3 2): a short command link, c/ and the
     * command as the secret command SHARE writes it, runs that command through the home screen's secret command helper,
     * which asks for confirmation (executeNamedCommand, no confirmation key); a sign-in link opens the sign-in method
     * sheet. No file shows the other links' routes.
     */
    private static Object openLink(android.net.Uri uri, kotlin.coroutines.Continuation continuation) {
        String path = uri.getPath();
        android.app.Activity activity = ActivityTracker.currentActivity();
        if ("links.example".equals(uri.getHost()) && path != null && path.startsWith("/c/")
                && activity instanceof dralalio.launcher.ui.HomeActivity) {
            return new SecretCommandHelper((dralalio.launcher.ui.HomeActivity) activity)
                    .executeNamedCommand(path.substring(3), null, continuation);
        }
        // A sign-in link ("Choose a sign-in method"): the sheet of the methods to sign in with (DialogFlowLambda 18).
        if (AppLinkUtils.isAppLink(uri) && "/app-link/sign-in".equals(path)) {
            new DialogDispatcher().dispatch(new DialogFlowLambda(18, new SignInMethod()));
        }
        return Unit.INSTANCE;
    }
}
