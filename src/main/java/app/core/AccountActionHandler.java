package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The link on a purchase sheet's account line (PurchasePlanSheet: "signed in as", linked while the
 * account's e-mail is not verified), with the sheet and the account it shows; kind 1 is that link: it
 * sends the account's first verification mail (ProPurchaseActions.sendFirstVerificationEmail).
 */
public final class AccountActionHandler implements Function1<View, Unit> {
    public final int kind;
    public final PurchasePlanSheet sheet;
    public final Failure2 account;

    public AccountActionHandler(int kind, PurchasePlanSheet sheet, Failure2 account) {
        this.kind = kind;
        this.sheet = sheet;
        this.account = account;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 1) {
            ProPurchaseActionsKt.sendFirstVerificationEmail(sheet.activity);
        }
        return Unit.INSTANCE;
    }
}
