package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The button of AccountStatusNotifier's two account alert cards (card, clicked view): kind 0 the
 * account problem (pro issue), kind 1 the forced sign-out. Both open the purchase screen, which shows
 * the account's error sheet or the signed-out sheet for the account's state.
 */
public final class AccountAlertAction implements Function2<Object, Object, Object> {
    public final AccountStatusNotifier notifier;
    public final int kind;

    public AccountAlertAction(AccountStatusNotifier notifier, int kind) {
        this.notifier = notifier;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object card, Object view) {
        Context context = ((View) view).getContext();
        AppUtils.startActivity(new Intent(context, PurchaseProActivity.class), context, null);
        return Unit.INSTANCE;
    }
}
