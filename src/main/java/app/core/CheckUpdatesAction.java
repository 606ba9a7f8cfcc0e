package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.jvm.functions.Function2;

/**
 * The buttons of the purchase screen's version sheets (PurchaseProActivity.buildPurchaseSheet): kind 0
 * checks for updates, 1 learns more about the unsupported Android version, 2 shows the user's options.
 * Each opens the app's page in the store, where updates and the supported versions show (no file shows
 * another target for 1 and 2: a guess).
 */
public final class CheckUpdatesAction implements Function2<Object, Object, Object> {
    public final PurchaseProActivity activity;
    public final int kind;

    public CheckUpdatesAction(PurchaseProActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet, Object view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        AppUtils.startActivitySafely(intent, activity, (View) view);
        return kotlin.Unit.INSTANCE;
    }
}
