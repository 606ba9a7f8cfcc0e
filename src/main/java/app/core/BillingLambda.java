package app.core;

/**
 * The check that a billing connection runs its connection by (BillingConnection's connectionChecker);
 * the app's billing and shortcut actions use the name too: suspend lambdas of two captured values
 * and a kind (deep links, shortcuts, menu and notification actions), run as a function of
 * (receiver, continuation) as CoroutineLauncher launches them. Their bodies are nowhere in the code,
 * so they run nothing (see the report), but for kinds 6, 14 and 17; LauncherActionCoroutine3 reads what they captured.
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
        if (kind == 14) {
            // The usage breaker's no-notifications card (ViewActionDispatcher 14) asks for the notification permission.
            return PermissionManagerChecksKt.askNotificationPermission((UsageBreakerNotifier) firstCapture, (kotlin.coroutines.Continuation) continuation);
        }
        if (kind == 17) {
            // The batch card's Show (ActionDispatcher8's default) opens the batched notifications as the summary notification does.
            android.content.Context context = ((BatchController) firstCapture).context;
            context.startActivity(new android.content.Intent(context, dralalio.launcher.notification.batching.BatchedNotificationsActivity.class)
                    .setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 6, a link row's click (DeepLinkHandler's action, ActionDispatcher3 2): the link goes to its route
     * (LinkRoutes) through AppLinkRouteTask, an app link by the name after "/app-link/" (variant 1), another link by
     * its host (variant 0).
     */
    private static Object openLink(android.net.Uri uri, kotlin.coroutines.Continuation continuation) {
        android.app.Activity activity = ActivityTracker.currentActivity();
        LinkRoutes routes = new LinkRoutes(activity instanceof dralalio.launcher.ui.HomeActivity ? (dralalio.launcher.ui.HomeActivity) activity : null);
        return new AppLinkRouteTask(routes, uri, AppLinkUtils.isAppLink(uri) ? 1 : 0).run(continuation);
    }
}
