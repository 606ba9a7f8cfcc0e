package app.core;

import dralalio.launcher.niagarald.AppSettings;
import dralalio.launcher.niagarald.LauncherContext;
import dralalio.launcher.niagarald.NiagaraLoader;
import dralalio.launcher.niagarald.ProStatusProvider;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.util.exception.VeException;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

/**
 * What the purchase screen knows while it is open (PurchaseProActivity.billingData): the purchase
 * state that the screen shows, whether the plan sheet lists every plan, and the jobs that restore
 * purchases and retry the store connection. The activity makes it in onCreate with the arguments it
 * resolves from the app component (ActivityArgs), and attaches it to the purchase manager, feature
 * flags, accounts and settings while it is started.
 */
public final class BillingData implements SyncController, CompletionListener {
    public final PurchaseProActivity activity;
    public final PurchaseScreenArgs screenArgs;
    public final Object callbacks;
    public final AnalyticsConsentStore analytics;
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
                       AnalyticsConsentStore analytics, ReportHandler reporter, ChainHost chain, AnimationConfig animation,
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
        // The source of frames that the screen listens to while started (FeatureFlagsHolder.attach); no file shows
        // what tells it, or how it opens the settings for this screen.
        this.context = new FrameListener2() {
            @Override
            public void openSettingsIfDenied(FrameToken token) {
            }

            @Override
            public void dispatchSettings() {
            }
        };
        this.launcher = (LaunchScope) SuspendLambdaBase.ScopeAdapter.of(ActivityScopesKt.activityScope(activity));
        // What the screen follows while started (onStart attaches to them): the app's purchase manager, and the
        // observers of the accounts and of the settings.
        ComponentResolver app = CoroutineLauncher.appComponent(activity);
        this.manager = app.resolve(ClassLookup.classOf(PurchaseManager.class), null, null);
        this.accounts = new AccountRepository();
        this.settings = new AppSettings();
        this.billing = (BillingRepository) app.resolve(ClassLookup.classOf(BillingRepository.class), null, null);
        this.account = (LauncherContext) app.resolve(ClassLookup.classOf(LauncherContext.class), null, null);
        this.offerRepository = (OfferRepository) app.resolve(ClassLookup.classOf(OfferRepository.class), null, null);
        ((ProStatusProvider) app.resolve(ClassLookup.classOf(ProStatusProvider.class), null, null)).register(this);
    }

    /** The billing side whose reported purchase the screen shows. */
    public final BillingRepository billing;
    /** The account whose problems the screen's account sheets show. */
    public final LauncherContext account;
    /** Where the screen's plans come from (the store's offers, OfferRepository.fetchOffers; StateObserverJob 1). */
    public final OfferRepository offerRepository;
    /** What loading the offers gave last (an OffersState); null until they were loaded. */
    public Object offers;

    /**
     * Reads the purchase state that the billing side reports into the screen (the state observer, StateObserverJob 1,
     * and each change the billing side reports): Pro bought shows the owner's page; otherwise the offers, under the
     * account error sheet while the account has a problem, else under the plan sheet of the store's offers once they
     * are loaded, else under the no-connection sheet, since the plans need the store (the billing stand-in has none
     * unless a test puts up its catalogue).
     */
    public void refreshState() {
        setState(billing.getPurchaseState() == PurchasedState.INSTANCE ? PurchasedState.INSTANCE
                : accountProblem() ? new PurchaseStateBroken()
                : offers instanceof OffersLoaded ? plans(((OffersLoaded) offers).getInfo(), account.getSession())
                : new PurchaseStateError(false));
    }

    /** The store's offers on the trial plan sheet (SubscriptionDiscountView: yearly, monthly; the lifetime beside them). */
    private static PurchaseState plans(OfferInfo info, Failure2 account) {
        PurchaseStateTrial state = new PurchaseStateTrial();
        state.header = ranking(info);
        state.footer = account;
        return state;
    }

    /** The store's offers as ranked plans: yearly, monthly, lifetime (the onboarding paywall's catalogue too). */
    static RankingData ranking(OfferInfo info) {
        return new RankingData(plan(info.getYearly(), BillingPeriod.YEARLY), plan(info.getMonthly(), BillingPeriod.MONTHLY),
                plan(info.getLifetime(), BillingPeriod.LIFETIME), null);
    }

    /**
     * A store offer as a priced plan: the one-off price, or the offer's last (recurring) phase's, with the days of a
     * free first phase as its trial (PurchasePlanSheet.buildPlanLabel reads them from the source's lower end).
     */
    private static Position plan(OfferPrices prices, BillingPeriod kind) {
        GooglePlayOffer offer = prices == null ? null : (GooglePlayOffer) prices.getTrialPrice();
        if (offer == null) {
            return null;
        }
        ProductDetails.OneTimePurchaseOfferDetails once = offer.productDetails.details.getOneTimePurchaseOfferDetails();
        if (once != null) {
            return plan(kind, once.getFormattedPrice(), once.getPriceAmountMicros(), once.getPriceCurrencyCode(), 0, offer);
        }
        for (ProductDetails.SubscriptionOfferDetails details : offer.productDetails.details.getSubscriptionOfferDetails()) {
            java.util.List<ProductDetails.PricingPhase> phases = details.getPricingPhases().getPricingPhaseList();
            if (details.getOfferToken().equals(offer.offerToken) && !phases.isEmpty()) {
                ProductDetails.PricingPhase first = phases.get(0);
                ProductDetails.PricingPhase price = phases.get(phases.size() - 1);
                // The free phase's length in days from today (Period.getDays() alone gives 0 for a month, "P1M").
                java.time.LocalDate today = java.time.LocalDate.now();
                int trialDays = first.getPriceAmountMicros() == 0
                        ? (int) java.time.temporal.ChronoUnit.DAYS.between(today, today.plus(java.time.Period.parse(first.getBillingPeriod()))) : 0;
                return plan(kind, price.getFormattedPrice(), price.getPriceAmountMicros(), price.getPriceCurrencyCode(), trialDays, offer);
            }
        }
        return null;
    }

    private static Position plan(BillingPeriod kind, String label, long micros, String currency, int trialDays, GooglePlayOffer offer) {
        return new Position(new CacheKey3(kind, label, java.math.BigDecimal.valueOf(micros, 6), currency,
                new PurchaseProduct(trialDays, trialDays), offer), null);
    }

    /**
     * The account's problem that its home alert tells (AccountStatusNotifier.canHandle, the card titled as the account
     * error sheet): a flagged session, or an unverified one while a purchase is active.
     */
    private boolean accountProblem() {
        Failure2 session = account.getSession();
        return session != null && (session.status.hasIssue
                || (!session.status.isVerified && ((PurchaseManager) manager).purchaseState.isActive));
    }

    /** The billing side reported a change of the purchase. */
    @Override
    public void onComplete() {
        refreshState();
    }

    /** What the retry loop (RetryWithBackoffJob) loads again: the purchase state. */
    private final NiagaraLoader stateLoader = continuation -> {
        refreshState();
        return kotlin.Unit.INSTANCE;
    };
    private VeException lastError;

    @Override
    public Object getLoader() {
        return stateLoader;
    }

    @Override
    public VeException getLastError() {
        return lastError;
    }

    @Override
    public void setLastError(VeException error) {
        this.lastError = error;
    }

    @Override
    public void onError() {
    }

    @Override
    public Object awaitRetry(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /** The screen was started (onStart, after the attachments); nothing more is kept for it here. */
    public void start() {
    }

    /** The purchase state that the pages bind when they are shown (purchaseState, as they read it). */
    public PurchaseState getState() {
        return purchaseState;
    }

    /**
     * Selects the plan that a plan button stands for (ButtonClickListener); the sheets are told, and a store offer's
     * purchase starts (StateObserverJob 2).
     */
    public void select(CacheKey3 plan) {
        selected = plan;
        notifyChanged();
        if (plan.extra instanceof GooglePlayOffer) {
            CoroutineLauncher.launch(launcher, null, 0, new StateObserverJob(this, null, 2), 3);
        }
    }

    /** Selects a plan as select does, under the name the leveled plan sheet's buttons call (ButtonClickListener3). */
    public void performTickHaptic(CacheKey3 plan) {
        select(plan);
    }

    /** Sets the shown purchase state and tells the activity (attached in errorHandler) and each registered page. */
    public void setState(PurchaseState state) {
        this.purchaseState = state;
        for (Object attached : new ArrayList<>(errorHandler.attached)) {
            if (attached instanceof PurchaseHost) {
                ((PurchaseHost) attached).onPurchaseStateChanged(state);
            }
        }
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
