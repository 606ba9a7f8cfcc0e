package app.core;

/**
 * What PurchaseProActivity's broken-state provider resolves for the account error sheet: analytics,
 * the purchase screen's arguments, the reporter, the animation and the contact chain.
 */
public final class BrokenState {
    public final AnalyticsConsentStore analytics;
    public final PurchaseScreenArgs callbacks;
    public final ReportHandler reporter;
    public final AnimationConfig animation;
    public final ChainHost chain;

    public BrokenState(AnalyticsConsentStore analytics, PurchaseScreenArgs callbacks, ReportHandler reporter, AnimationConfig animation, ChainHost chain) {
        this.analytics = analytics;
        this.callbacks = callbacks;
        this.reporter = reporter;
        this.animation = animation;
        this.chain = chain;
    }
}
