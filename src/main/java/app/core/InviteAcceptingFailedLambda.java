package app.core;

import android.view.View;

/**
 * The "learn more" buttons of two notice dialogs (LauncherDialogAction), as HelpLinkAction's are:
 * kind 1 (an invite that could not be accepted) opens the invite terms article, any other kind (an
 * Android version the app no longer supports) the article on the supported versions.
 */
public final class InviteAcceptingFailedLambda extends SuspendLambdaBase implements SuspendFunction3 {
    public static final String INVITE_TERMS_URL = "https://help.vendor.example/article/146-invite-terms";
    public static final String VERSION_SUPPORT_URL = "https://help.vendor.example/article/android-version-support";

    public final int kind;
    public View view;

    public InviteAcceptingFailedLambda(int arity, int kind, Continuation2 completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        String url = kind == 1 ? INVITE_TERMS_URL : VERSION_SUPPORT_URL;
        CoroutineLauncher.openUrl(view.getContext(), ServerHosts.url(url));
        return Unit.INSTANCE;
    }

    @Override
    public Object create(Object holder, Object view, Object completion) {
        InviteAcceptingFailedLambda action = new InviteAcceptingFailedLambda(3, kind, (Continuation2) completion);
        action.view = (View) view;
        return action.invoke(Unit.INSTANCE);
    }
}
