/*
 * Carries thirteen references, set once by the constructor and read back through public final
 * fields, with no behavior of its own.
 */
package app.core;

/**
 * The arguments that PurchaseProActivity resolves from the app component when it is created and hands
 * to its billing data.
 */
public final class ActivityArgs {
    public final PurchaseScreenArgs screenArgs;
    public final Object callbacks;
    public final AnalyticsConsentStore analytics;
    public final ReportHandler reporter;
    public final ChainHost chain;
    public final AnimationConfig animation;
    /**
     * These seven are typed only as Object, so the compiler does not check what is passed for
     * them.
     */
    public final Object pager;
    public final Object resolver;
    public final Object handler;
    public final Object dispatcher;
    public final Object text;
    public final Object check;
    public final Object restore;

    /**
     * Arguments are stored in parameter order without null checks or copying, so a null argument
     * leaves a null field and callers must pass values in this exact order.
     */
    public ActivityArgs(PurchaseScreenArgs screenArgs, Object callbacks, AnalyticsConsentStore analytics, ReportHandler reporter, ChainHost chain, AnimationConfig animation, Object pager, Object resolver, Object handler, Object dispatcher, Object text, Object check, Object restore) {
        this.screenArgs = screenArgs;
        this.callbacks = callbacks;
        this.analytics = analytics;
        this.reporter = reporter;
        this.chain = chain;
        this.animation = animation;
        this.pager = pager;
        this.resolver = resolver;
        this.handler = handler;
        this.dispatcher = dispatcher;
        this.text = text;
        this.check = check;
        this.restore = restore;
    }
}
