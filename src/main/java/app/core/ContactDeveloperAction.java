package app.core;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * The contact-the-developer button of the purchase screen's account error sheet (kind 0, "Contact us"): the account
 * did not get the Pro access that a purchase should give, the problem that the sheet's reporter (ReportHandler, its one
 * call reportAttachFailure) asks about and drafts the mail for, through its own contact host. The chain, analytics and
 * animation are what its sheet hands it; the report reads none of them.
 */
public final class ContactDeveloperAction implements Function2<Object, Object, Object> {
    public final ChainHost chain;
    public final AnalyticsConsentStore analytics;
    public final PurchaseStateBroken brokenState;
    public final ReportHandler reporter;
    public final AnimationConfig animation;
    public final int kind;

    public ContactDeveloperAction(ChainHost chain, AnalyticsConsentStore analytics, PurchaseStateBroken brokenState, ReportHandler reporter, AnimationConfig animation, int kind) {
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
        ReportHandlerKt.reportFrom(reporter, (View) viewArg);
        return kotlin.Unit.INSTANCE;
    }
}
