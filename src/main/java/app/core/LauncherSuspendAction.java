package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

/**
 * Suspend lambdas that a dialog runs (DialogActionHandler): kind 9 is the icon of a voted app's row
 * on the icon voting results sheet (create(context, enabled, completion) loads it, as DialogIcon
 * does: the app's own icon, or none when it is not installed); kinds 10 and 13 are the steps of a
 * loading dialog (DialogBuilder.setLoadingContent): 10 the sign-in (the account model, the sign-in
 * link and its token), 13 the confirmation of an invite reward (the reward model, the account and
 * the reward). No file shows the bodies of kinds 10 and 13: they end at once.
 */
public final class LauncherSuspendAction extends SuspendLambdaBase implements SuspendFunction3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public Context context;

    public LauncherSuspendAction(Object first, Object second, Object third, Continuation2 completion, int kind) {
        super(3, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        if (kind == 9) {
            try {
                return context.getPackageManager().getApplicationIcon(((AppVoteRecord) third).packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object create(Object context, Object enabled, Object completion) {
        LauncherSuspendAction action = new LauncherSuspendAction(first, second, third, (Continuation2) completion, kind);
        if (context instanceof Context) {
            action.context = (Context) context;
        }
        return action.invoke(Unit.INSTANCE);
    }
}
