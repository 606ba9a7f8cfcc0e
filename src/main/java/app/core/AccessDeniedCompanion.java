package app.core;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.ui.AccessDeniedActivity;

/**
 * Companion object of AccessDeniedActivity: it opens the screen (the home screen does, while the account's session
 * is not done).
 */
public final class AccessDeniedCompanion {
    public final void start(Context context) {
        context.startActivity(new Intent(context, AccessDeniedActivity.class));
    }
}
