package app.core;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * The purchase-screen sheet of the legal information (PurchaseProActivity.buildPurchaseSheet): it keeps
 * the state it shows and what its contact and report actions need. No file shows what it binds, so it
 * shows the plan sheet's frame only.
 */
public final class LegalSheet extends PurchaseSheet {
    public final PurchaseStateLegalInfo legalInfo;
    public final AnalyticsConsentStore analytics;
    public final AccountProvider accounts;
    public final ReportHandler reporter;
    public final AnimationConfig animation;
    public final ChainHost chain;

    public LegalSheet(PurchaseProActivity activity, PurchaseStateLegalInfo legalInfo, PurchaseScreenArgs screenArgs,
            AnalyticsConsentStore analytics, AccountProvider accounts, ReportHandler reporter, AnimationConfig animation,
            ChainHost chain) {
        super(activity, screenArgs, R.layout.purchase_sheet_purchase_plan);
        this.legalInfo = legalInfo;
        this.analytics = analytics;
        this.accounts = accounts;
        this.reporter = reporter;
        this.animation = animation;
        this.chain = chain;
    }
}
