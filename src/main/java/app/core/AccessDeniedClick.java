package app.core;

import android.view.View;

import dralalio.launcher.niagarald.LauncherContext;
import dralalio.launcher.ui.AccessDeniedActivity;

/**
 * The access-denied screen's positive button (AccessDeniedActivity.updateState): kind 1 refreshes access (the
 * account is read again and its listeners, the screen among them, are told); kind 0 is "sign in", whose screen
 * no file shows, so it does nothing more than the sign-in stand-in would (nothing).
 */
public final class AccessDeniedClick implements View.OnClickListener {
    public final AccessDeniedActivity activity;
    public final int kind;

    public AccessDeniedClick(AccessDeniedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((LauncherContext) (AccountProvider) activity.launcherLazy.getValue()).refreshAccount();
        }
    }
}
