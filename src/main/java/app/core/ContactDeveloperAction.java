package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/**
 * The contact-the-developer button of the purchase screen's broken-account sheet (kind 0): it opens the
 * system's share sheet with a draft that tells the broken purchase state (Pro bought but not granted), as the sheet's other contact
 * button does (ContactAction kind 4; the support address is not in the build, so the user picks where it
 * goes). The chain, analytics, reporter and animation are what its sheet hands it; it reads none of them.
 */
public final class ContactDeveloperAction implements Function2<Object, Object, Object> {
    public final ChainHost chain;
    public final AnalyticsTracker2 analytics;
    public final PurchaseStateBroken brokenState;
    public final ReportHandler reporter;
    public final AnimationConfig animation;
    public final int kind;

    public ContactDeveloperAction(ChainHost chain, AnalyticsTracker2 analytics, PurchaseStateBroken brokenState, ReportHandler reporter, AnimationConfig animation, int kind) {
        this.chain = chain;
        this.analytics = analytics;
        this.brokenState = brokenState;
        this.reporter = reporter;
        this.animation = animation;
        this.kind = kind;
    }

    /** A click on the sheet's button: (sheet, view). */
    @Override
    public Object invoke(Object sheet, Object viewArg) {
        Context context = ((View) viewArg).getContext();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "No Pro access via Niagara ID but purchased according to Google Play");
        Intent chooser = Intent.createChooser(send, context.getText(R.string.purchase_failed_button_contact));
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        return kotlin.Unit.INSTANCE;
    }
}
