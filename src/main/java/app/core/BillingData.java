package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.util.ArrayList;

/**
 * What the purchase screen knows while it is open (PurchaseProActivity.billingData): the purchase
 * state that the screen shows, whether the plan sheet lists every plan, and the jobs that restore
 * purchases and retry the store connection. The activity makes it in onCreate with the arguments it
 * resolves from the app component (ActivityArgs), and attaches it to the purchase manager, feature
 * flags, accounts and settings while it is started.
 */
public final class BillingData {
    public final PurchaseProActivity activity;
    public final PurchaseScreenArgs screenArgs;
    public final Object callbacks;
    public final AnalyticsTracker2 analytics;
    public final ReportHandler reporter;
    public final ChainHost chain;
    public final AnimationConfig animation;
    public final Object pager;
    public final Object resolver;
    public final Object handler;
    public final Object dispatcher;
    public final Object text;
    public final Object check;
    public final Object restore;

    /** The scope of the screen's jobs (the state observer, the restore and the retry loop): the activity's. */
    public final LaunchScope launcher;
    /** Who is told of the screen's errors: the activity, attached from onCreate to onDestroy. */
    public final AccountRepository.Observers errorHandler = new AccountRepository.Observers();
    /** The services the screen follows while started (purchase manager, app context, accounts, settings). */
    public Object manager;
    public Object context;
    public Object accounts;
    public Object settings;

    /**
     * The purchase state that the screen shows; null until the billing source has answered (the
     * state observer job sets it from what the billing repository reports).
     */
    public PurchaseState purchaseState;
    /** Whether the plan sheet lists every plan instead of the recommended ones (its toggle button). */
    public boolean showAllPlans;
    /** A restore already scheduled; while one is, onStart starts no other. */
    public Object scheduled;
    public JobHandle restoreJob;
    public JobHandle retryJob;
    /** Told after a value that the sheets show changed (notifyChanged). */
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    /** The plan that the plan sheet's buttons selected last (select); null until one is. */
    public CacheKey3 selected;
    /** The screen's pages that follow its purchase state (the locked page registers while it is shown). */
    public final Hosts hosts = new Hosts();

    /** The pages registered to follow the purchase state, in the order they registered. */
    public static final class Hosts {
        public final ArrayList<PurchaseHost> registered = new ArrayList<>();

        public void register(PurchaseHost host) {
            if (!registered.contains(host)) {
                registered.add(host);
            }
        }

        public void unregister(PurchaseHost host) {
            registered.remove(host);
        }
    }

    public BillingData(PurchaseProActivity activity, PurchaseScreenArgs screenArgs, Object callbacks,
                       AnalyticsTracker2 analytics, ReportHandler reporter, ChainHost chain, AnimationConfig animation,
                       Object pager, Object resolver, Object handler, Object dispatcher, Object text, Object check,
                       Object restore) {
        this.activity = activity;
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
        this.context = activity;
        this.launcher = (LaunchScope) SuspendLambdaBase.ScopeAdapter.of(ActivityScopesKt.activityScope(activity));
    }

    /** The screen was started (onStart, after the attachments); nothing more is kept for it here. */
    public void start() {
    }

    /** The purchase state that the pages bind when they are shown (purchaseState, as they read it). */
    public PurchaseState getState() {
        return purchaseState;
    }

    /** Selects the plan that a plan button stands for (ButtonClickListener); the sheets are told. */
    public void select(CacheKey3 plan) {
        selected = plan;
        notifyChanged();
    }

    /** Selects a plan as select does, under the name the leveled plan sheet's buttons call (ButtonClickListener3). */
    public void performTickHaptic(CacheKey3 plan) {
        select(plan);
    }

    /** Sets the shown purchase state and tells each registered screen. */
    public void setState(PurchaseState state) {
        this.purchaseState = state;
        for (PurchaseHost host : new ArrayList<>(hosts.registered)) {
            host.onPurchaseStateChanged(state);
        }
    }

    /** Tells the listeners that a value the sheets show changed (the plan list toggle). */
    public void notifyChanged() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    /**
     * The compiled suspend call that ResultContinuation re-enters (its frame carries the state); the
     * step it resumes is not shown by any file, so it ends at once.
     */
    public static Object resume(BillingData data, Object first, Object second, ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }
}
