/*
 * Holds the six dependencies that LazyInitializer2 resolves for index 7 of PurchaseProActivity's
 * providers, each set once in the constructor and never changed.
 */
package app.core;

/**
 * What PurchaseProActivity's legal-info provider resolves for the legal sheet.
 */
public final class LegalInfoState {
    public final PurchaseScreenArgs screenArgs;
    /**
     * The types tell what each field holds: callbacks is the consent store and analytics the
     * account provider.
     */
    public final AnalyticsConsentStore callbacks;
    public final AccountProvider analytics;
    public final ReportHandler reporter;
    public final AnimationConfig animation;
    public final ChainHost chain;

    public LegalInfoState(PurchaseScreenArgs screenArgs, AnalyticsConsentStore callbacks, AccountProvider analytics, ReportHandler reporter, AnimationConfig animation, ChainHost chain) {
        this.screenArgs = screenArgs;
        this.callbacks = callbacks;
        this.analytics = analytics;
        this.reporter = reporter;
        this.animation = animation;
        this.chain = chain;
    }
}
