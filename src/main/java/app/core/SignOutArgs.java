package app.core;

/**
 * What PurchaseProActivity resolves for the forced sign-out sheet: the screen's arguments, the sign-
 * out, analytics, the reporter, the animation and the contact chain.
 */
public final class SignOutArgs {
    public final PurchaseScreenArgs screenArgs;
    public final AccountSignOut callbacks;
    public final AnalyticsConsentStore analytics;
    public final ReportHandler reporter;
    public final AnimationConfig animation;
    public final ChainHost chain;

    public SignOutArgs(PurchaseScreenArgs screenArgs, AccountSignOut callbacks, AnalyticsConsentStore analytics, ReportHandler reporter, AnimationConfig animation, ChainHost chain) {
        this.screenArgs = screenArgs;
        this.callbacks = callbacks;
        this.analytics = analytics;
        this.reporter = reporter;
        this.animation = animation;
        this.chain = chain;
    }
}
