/*
 * The activity runs the Pro purchase screen. onCreate builds BillingData from the ActivityArgs it
 * resolves, attaches BillingData's error handler and launches the start-delay task. Once
 * setDelayElapsed(true) marks the screen started, each onPurchaseStateChanged launches a
 * PurchaseStateCollector coroutine and keeps its job in stateJob, which awaitPurchaseState joins.
 * buildPurchaseSheet picks a sheet for each state type, using values from lazily built providers.
 * onStart and onStop attach and detach BillingData from the purchase lock, feature flags, accounts
 * and settings, and onStart restarts BillingData's observer, restore and retry jobs.
 */
package dralalio.launcher.purchase.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AccountErrorSheet;
import app.core.AccountProvider;
import app.core.AccountRepository;
import app.core.AccountSheet;
import app.core.AccountSignOut;
import app.core.AccountSheetState;
import app.core.ActionDispatcher6;
import app.core.ActionDispatcher8;
import app.core.ActivityArgs;
import app.core.ActivityBase;
import app.core.ActivityProvider;
import app.core.ActivityScopesKt;
import app.core.AnalyticsConsentStore;
import app.core.AndroidVersionState;
import app.core.AnimationConfig;
import app.core.AppLog;
import app.core.AppUpdater;
import app.core.BackState;
import app.core.BackendClient;
import app.core.BackgroundTaskLambda;
import app.core.BillingClient;
import app.core.BillingData;
import app.core.BoldSpanFactory;
import app.core.BrokenState;
import app.core.CalculatorDispatcher;
import app.core.ChainHost;
import app.core.CheckUpdatesAction;
import app.core.ClassLookup;
import app.core.CodeRange;
import app.core.CodeRangeSpec;
import app.core.ContactAction;
import app.core.ContactDeveloperAction;
import app.core.CoroutineLauncher;
import app.core.CursorUtils;
import app.core.DescriptorStringBuilder;
import app.core.DialogItemsBinder;
import app.core.DialogState;
import app.core.Dispatcher3;
import app.core.DrawableContinuation;
import app.core.DurationSupport;
import app.core.EmailTextBuilder;
import app.core.ErrorLog;
import app.core.ErrorReporter;
import app.core.ErrorSheet;
import app.core.ErrorSheetState;
import app.core.FamilyState;
import app.core.FeatureFlags;
import app.core.FeatureFlagsHolder;
import app.core.FeatureSheet;
import app.core.FrameListener2;
import app.core.JobHandle;
import app.core.JobRef;
import app.core.LambdaDispatcher;
import app.core.LaunchScope;
import app.core.LazyDelegates;
import app.core.LazyInitializer2;
import app.core.LegalInfoState;
import app.core.LegalSheet;
import app.core.LegalState;
import app.core.NetworkErrorState;
import app.core.NetworkSheetState;
import app.core.NiagaraState;
import app.core.OfferConfig;
import app.core.ObserverHandle;
import app.core.ProPurchaseBanner;
import app.core.ProPurchaseButtonPresenter;
import app.core.ProState;
import app.core.ProductState;
import app.core.PurchaseCallback;
import app.core.PurchaseHost;
import app.core.PurchaseManager;
import app.core.PurchaseProCompanion;
import app.core.PurchaseScreenArgs;
import app.core.PurchaseScreenHost;
import app.core.PurchaseSheetWithLevel;
import app.core.PurchaseState;
import app.core.PurchaseStateAccount;
import app.core.PurchaseStateAndroidVersion;
import app.core.PurchaseStateBack;
import app.core.PurchaseStateBroken;
import app.core.PurchaseStateCollector;
import app.core.PurchaseStateDialog;
import app.core.PurchaseStateError;
import app.core.PurchaseStateFamily;
import app.core.PurchaseStateHidden;
import app.core.PurchaseStateIdentity;
import app.core.PurchaseStateLegal;
import app.core.PurchaseStateLegalInfo;
import app.core.PurchaseStateNetwork;
import app.core.PurchaseStateNone;
import app.core.PurchaseStateOutdated;
import app.core.PurchaseStateRestore;
import app.core.PurchaseStateSignOut;
import app.core.PurchaseStateSubscription;
import app.core.PurchaseStateTrial;
import app.core.PurchaseStateUnsupported;
import app.core.PurchaseStateUpdate;
import app.core.PurchaseStateUpgrade;
import app.core.ReportHandler;
import app.core.RestoreState;
import app.core.RetryWithBackoffJob;
import app.core.ScreenType;
import app.core.SheetButton;
import app.core.SignOutArgs;
import app.core.SignOutErrorSheet;
import app.core.StateObserverJob;
import app.core.SubscriptionDiscountView;
import app.core.SummaryConfig;
import app.core.SubscriptionState;
import app.core.TaskCallbackPair;
import app.core.TimeUnitKind;
import app.core.TrialState;
import app.core.UnsupportedVersionState;
import app.core.ViewActionDispatcher;
import app.core.ViewState2;

import app.core.EQl8yeIwxQadLq;
import app.core.Iggxu3NMIiEWlZaeE;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.AppSettings;

/**
 * Implements PurchaseHost, so billing code can push states through onPurchaseStateChanged and wait
 * on the latest one through awaitPurchaseState.
 */
public final class PurchaseProActivity extends ActivityBase implements PurchaseHost {
	public static final PurchaseProCompanion Companion = new PurchaseProCompanion();
	/**
	 * Set in the static initializer by CursorUtils.duration from 800 milliseconds. It holds
	 * whatever encoding that call returns, while ACTION_DELAY is a plain long of 800.
	 */
	public static final long TIMEOUT_MS;
	/** The same 800 ms as TIMEOUT_MS, in milliseconds, as the start delay waits it (BackgroundTaskLambda 4). */
	public static final long ACTION_DELAY = 800L;
	/**
	 * Set once the start delay has passed (BackgroundTaskLambda 4): the screen is started then (started, as
	 * onPurchaseStateChanged reads it), and the state that arrived during the delay is applied.
	 */
	public final boolean getDelayElapsed() {
		// Reads the same started flag that onPurchaseStateChanged checks before launching a
		// collector.
		return this.started;
	}

	/**
	 * The flag is stored before the call below, so the forwarded state passes the started check
	 * instead of being dropped. Passing false only clears the flag. For example, a state that
	 * arrives 300 ms after onCreate is ignored by onPurchaseStateChanged, then read back here from
	 * billingData once the flag turns true.
	 */
	public final void setDelayElapsed(boolean elapsed) {
		this.started = elapsed;
		// billingData is null until onCreate has run, and purchaseState is null until a state has
		// arrived; in either case nothing is forwarded.
		if(elapsed && this.billingData != null && this.billingData.purchaseState != null) {
			onPurchaseStateChanged(this.billingData.purchaseState);
		}
	}
	/**
	 * Returned unchanged by the shouldUseInsets override.
	 */
	public final boolean shouldUseInsets = true;
	/**
	 * Each LazyDelegates.lazy provider builds its value on its first getValue; the index given to
	 * LazyInitializer2 selects what is built. This field takes index 9.
	 */
	public final ActivityProvider lazySheetProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 9));
	public final ScreenType screenType = ScreenType.PRO;
	/**
	 * These seventeen providers are assigned in the constructor and read only through getValue in
	 * the getters and in buildPurchaseSheet.
	 */
	public final ActivityProvider sheetProviderA;
	public final ActivityProvider sheetProviderB;
	public final ActivityProvider legalProvider;
	public final ActivityProvider androidVersionProvider;
	public final ActivityProvider trialProvider;
	public final ActivityProvider upgradeProvider;
	public final ActivityProvider subscriptionProvider;
	public final ActivityProvider familyProvider;
	public final ActivityProvider networkProvider;
	public final ActivityProvider networkErrorProvider;
	public final ActivityProvider errorProvider;
	public final ActivityProvider accountProvider;
	public final ActivityProvider dialogProvider;
	public final ActivityProvider backProvider;
	public final ActivityProvider brokenProvider;
	public final ActivityProvider legalInfoProvider;
	public final ActivityProvider niagaraProvider;
	/**
	 * The sheet presenter. onStart re-delivers its text view while its observer is live, and
	 * onStop cancels and clears that observer.
	 */
	public BillingClient billingClient;
	/**
	 * The page host. onStart and onStop are forwarded to it when it is non-null.
	 */
	public PurchaseScreenHost screenHost;
	public PurchaseState currentState;
	public final Dispatcher3 dispatcher;
	/**
	 * false until the start delay sets it through setDelayElapsed. While false,
	 * onPurchaseStateChanged only logs.
	 */
	public boolean started;
	public ViewGroup rootView;
	public View opaqueBackgroundView;
	public BillingData billingData;
	/**
	 * The job of the most recent PurchaseStateCollector. Each state change replaces it without
	 * cancelling the job it held.
	 */
	public JobRef stateJob;
	public ViewState2 viewState;
	/** Held while collectPurchaseState applies a state, so that one change is applied at a time. */
	public final Mutex mutex = MutexKt.Mutex(false);
	/** Whether the page shown is the owner's summary (UNLOCKED) or the offers (LOCKED); NONE until a state arrives. */
	public ProState proState = ProState.NONE;

	static {
		int i = DurationSupport.classInit;
		// Computed once, when the class is initialized, before any instance exists.
		TIMEOUT_MS = CursorUtils.duration(800, TimeUnitKind.MILLISECONDS);
	}

	/**
	 * The constructor passes indices 10 to 17 and then 0 to 8. Together with index 9 in
	 * lazySheetProvider's initializer, each index from 0 to 17 is used exactly once across the
	 * eighteen providers.
	 */
	public PurchaseProActivity() {
		this.sheetProviderA = LazyDelegates.lazy(1, new LazyInitializer2(this, 10));
		this.sheetProviderB = LazyDelegates.lazy(1, new LazyInitializer2(this, 11));
		this.legalProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 12));
		this.androidVersionProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 13));
		this.trialProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 14));
		this.upgradeProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 15));
		this.subscriptionProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 16));
		this.familyProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 17));
		this.networkProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 0));
		this.networkErrorProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 1));
		this.errorProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 2));
		this.accountProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 3));
		this.dialogProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 4));
		this.backProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 5));
		this.brokenProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 6));
		this.legalInfoProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 7));
		this.niagaraProvider = LazyDelegates.lazy(1, new LazyInitializer2(this, 8));
		// Starts as PurchaseStateNone, for which buildPurchaseSheet returns null, meaning no
		// sheet.
		this.currentState = PurchaseStateNone.INSTANCE;
		// viewState starts as NONE.
		this.viewState = ViewState2.NONE;
		this.dispatcher = DescriptorStringBuilder.defaultInstance();
	}

	/** The last purchase state collectPurchaseState applied: currentState under its collector's name. */
	public final PurchaseState getLastPurchaseState() {
		return this.currentState;
	}

	public final void setLastPurchaseState(PurchaseState state) {
		this.currentState = state;
	}

	/** The page shown (the owner's summary or the offers): the screen host under its collector's name. */
	public final PurchaseScreenHost getCurrentController() {
		return this.screenHost;
	}

	public final void setCurrentController(PurchaseScreenHost controller) {
		this.screenHost = controller;
	}

	/** Shown while no page is: the opaque background of the layout. */
	public final View getPlaceholderView() {
		return this.opaqueBackgroundView;
	}

	/** The container the pages are added to: the layout's root view. */
	public final ViewGroup getPageContainer() {
		return this.rootView;
	}

	/** The owner's summary page is built with these (sheetProviderA's value). */
	public final SummaryConfig getSummaryConfig() {
		// The cast throws ClassCastException if provider 10 builds anything other than a
		// SummaryConfig. Building happens on the first call.
		return (SummaryConfig)this.sheetProviderA.getValue();
	}

	/** The offers page is built with these (sheetProviderB's value). */
	public final OfferConfig getOfferConfig() {
		// Provider 11 is likewise expected to build an OfferConfig. The cast enforces that on
		// every call.
		return (OfferConfig)this.sheetProviderB.getValue();
	}

	/** The offers page's animations (lazySheetProvider's value). */
	public final ActivityProvider getAnimationFactory() {
		// Returns the provider itself, not its value, so the caller decides when index 9 is built.
		return this.lazySheetProvider;
	}

	/** Opens url (the purchase list's learn-more links), as the app opens its links. */
	public final void openUrl(String url) {
		// Delegates to CoroutineLauncher.openUrl with this activity as the context.
		CoroutineLauncher.openUrl(this, url);
	}

	/** The purchase list's common-questions button: the help site, as the list's more-questions answer links it. */
	public final void showQuestions() {
		// Opens the same address as showStoryOfPro.
		openUrl("https://help.vendor.example");
	}

	/** The purchase list's story-of-Pro button. No file shows its page; it opens the help site, where the app's articles are (a guess). */
	public final void showStoryOfPro() {
		openUrl("https://help.vendor.example");
	}

	/** The purchase list's all-features button: the Pro features article, the help sheet's "all features" link. */
	public final void showAllFeatures() {
		// Differs from the two methods above only in the address passed to openUrl.
		openUrl("https://help.sample-app.example/article/40-sample-pro-features");
	}

	/** The sheet for a purchase state, as buildPurchaseSheet makes it; null means no sheet. */
	public final BillingClient createBillingClient(PurchaseState state) {
		// Instance entry point to the static builder, with this activity as the first argument.
		return buildPurchaseSheet(this, state);
	}

	@Override
	public final boolean shouldUseInsets() {
		return this.shouldUseInsets;
	}

	@Override
	public final ScreenType getDefaultScreen() {
		return this.screenType;
	}

	@Override
	public final ViewGroup getContentContainer() {
		// Returns null before onCreate has assigned rootView, and the inflated root view after.
		ViewGroup rootView = this.rootView;
		if(rootView == null) {
			return null;
		}
		return rootView;
	}

	@Override
	public final int getThemeResId() {
		return R.style.MaterialYouIndigoTint;
	}

	@Override
	public final Object awaitPurchaseState(DrawableContinuation continuation) {
		JobHandle stateJob = this.stateJob;
		if(stateJob != null) {
			Object obj = stateJob.join(continuation);
			if(obj == EQl8yeIwxQadLq.COROUTINE_SUSPENDED) {
				return obj;
			}
		}
		return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
	}

	@Override
	public final void onPurchaseStateChanged(PurchaseState state) {
		// The log line is written before the started check, so states that arrive during the start
		// delay still appear in the log.
		AppLog.INSTANCE.log("onPurchaseStateChanged: " + state);
		if(!this.started) {
			return;
		}
		// Each call launches a new collector in the activity scope. Because currentState is
		// applied under the mutex, overlapping collectors apply their changes one at a time.
		this.stateJob = CoroutineLauncher.launch(ActivityScopesKt.activityScope(this), null, 0, new PurchaseStateCollector(this, null), 3);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The presenter is AppCompat's delegate, and this is its setLocalNightMode(2): the delegate is
		// refreshed only when its night mode actually changes to 2 and its base context is attached.
		// A repeated onCreate therefore does not refresh twice.
		getDelegate().setLocalNightMode(2);
		// The night mode is set before super.onCreate, so the delegate already has it when the
		// base class creates the activity.
		super.onCreate(savedInstanceState);
		DialogItemsBinder.configureWindow(getWindow());
		// The layout must be set before the findViewById calls for root_view and
		// opaque_background_view; before that, those calls would find nothing.
		setContentView(R.layout.purchase_activity_base);
		this.rootView = (ViewGroup)findViewById(R.id.root_view);
		// ActivityArgs comes from the app component. Its fields are passed one by one into
		// BillingData below.
		ActivityArgs args = (ActivityArgs)CoroutineLauncher.appComponent(this).resolve(ClassLookup.classOf(ActivityArgs.class), null, null);
		BillingData e;
		e = new BillingData(this, args.screenArgs, args.callbacks, args.analytics, args.reporter, args.chain, args.animation, args.pager, args.resolver, args.handler, args.dispatcher, args.text, args.check, args.restore);
		this.billingData = e;
		// onDestroy detaches the same handler, so the attachment lasts for the activity's
		// lifetime.
		e.errorHandler.attach(this);
		this.opaqueBackgroundView = findViewById(R.id.opaque_background_view);
		// This task is the start delay that later calls setDelayElapsed. Until it does, states are
		// held in billingData and not applied.
		CoroutineLauncher.launch(ActivityScopesKt.activityScope(this), null, 0, new BackgroundTaskLambda(this, null, 4), 3);
	}

	/** What is redrawn when the start delay has passed (BackgroundTaskLambda 4): the page's root view. */
	public final ViewGroup getScreenController() {
		// Returns the same root view as getPageContainer and getContentContainer.
		return this.rootView;
	}

	@Override
	public final void onDestroy() {
		BillingData e = this.billingData;
		if(e == null) {
			e = null;
		}
		// Undoes the attach made in onCreate, before the base class tears the activity down.
		e.errorHandler.detach(this);
		super.onDestroy();
	}

	@Override
	public final void onStart() {
		// The base class runs its start first. The page host and sheet are then resumed before
		// BillingData restarts its listeners.
		super.onStart();
		PurchaseScreenHost screenHost = this.screenHost;
		if(screenHost != null) {
			screenHost.onStart();
		}
		BillingClient billingClient = this.billingClient;
		if(billingClient != null) {
			ObserverHandle observer = billingClient.observer;
			// The text view is re-delivered only when the observer exists and is not detached.
			// Because onStop clears observer, this step is skipped after a stop until something
			// sets observer again.
			if(observer != null && !observer.isDetached) {
				TextView view = billingClient.textView;
				if(view != null) {
					billingClient.onTextViewReady(view);
				}
			}
		}
		BillingData e = this.billingData;
		if(e == null) {
			e = null;
		}
		LaunchScope scope = e.launcher;
		LaunchScope scope2 = e.launcher;
		// A StateObserverJob (variant 1) is launched on every start, and onStop does not cancel
		// it.
		CoroutineLauncher.launch(scope, null, 0, new StateObserverJob(e, null, 1), 3);
		((PurchaseManager)e.manager).lock.attach(e);
		FeatureFlagsHolder.attach(e.context, e);
		((AccountRepository)e.accounts).observers.attach(e);
		((AppSettings)e.settings).prefs.attach(e);
		e.start();
		// The restore job runs only while e.scheduled is null. Any earlier restore job is
		// cancelled first, so only one job launched from this branch is kept in e.restoreJob.
		if(e.scheduled == null) {
			JobHandle restoreJob = e.restoreJob;
			if(restoreJob != null) {
				restoreJob.cancel(null);
			}
			e.restoreJob = CoroutineLauncher.launch(scope2, null, 0, new StateObserverJob(e, null, 0), 3);
		}
		// The retry job is always cancelled and relaunched. A start therefore begins a fresh
		// RetryWithBackoffJob rather than continuing an old one.
		JobHandle retryJob = e.retryJob;
		if(retryJob != null) {
			retryJob.cancel(null);
		}
		e.retryJob = CoroutineLauncher.launch(scope2, null, 0, new RetryWithBackoffJob(e, null), 3);
	}

	@Override
	public final void onStop() {
		// The base class stops first; the page host and sheet are stopped next.
		super.onStop();
		PurchaseScreenHost screenHost = this.screenHost;
		if(screenHost != null) {
			screenHost.onStop();
		}
		BillingClient billingClient = this.billingClient;
		BillingData e = null;
		if(billingClient != null) {
			ObserverHandle observer = billingClient.observer;
			if(observer != null) {
				// Cancelling the observer and setting it to null makes the next onStart skip the
				// text-view rebind.
				observer.cancel();
			}
			billingClient.observer = null;
		}
		// The four steps after this reverse the attachments made in onStart, using the same
		// BillingData instance.
		BillingData e2 = this.billingData;
		if(e2 != null) {
			e = e2;
		}
		((PurchaseManager)e.manager).lock.detach(e);
		((FrameListener2)e.context).listeners.remove(e);
		((AccountRepository)e.accounts).observers.detach(e);
		((AppSettings)e.settings).prefs.detach(e);
	}

	// Builds the sheet shown for the given purchase state; null means no sheet.
	public static final BillingClient buildPurchaseSheet(PurchaseProActivity activity, PurchaseState state) {
		// The instanceof checks run in order, and the first match wins. For PurchaseStateNone,
		// ProState and PurchaseStateHidden, and for any type not listed, the result is null. Most
		// branches read one provider's value and pass its callback or screenArgs to the sheet they
		// create.
		try {
			BillingClient presenter;
			if(state instanceof PurchaseStateNone) {
				presenter = null;
			}
			else if(state instanceof PurchaseStateUpgrade) {
				// Upgrade states read the androidVersionProvider value as PurchaseStateUpdate and
				// get a PurchaseSheetWithLevel with level 2. The other levels are Dialog 0,
				// Identity 1, Subscription 3 and Family 4.
				PurchaseStateUpdate value = (PurchaseStateUpdate)activity.androidVersionProvider.getValue();
				ProductState productState = (ProductState)state;
				PurchaseCallback callback = value.callback;
				return new PurchaseSheetWithLevel(activity, productState, callback, 2);
			}
			else if(state instanceof PurchaseStateTrial) {
				// Trial states get a SubscriptionDiscountView, not a leveled sheet.
				TrialState value = (TrialState)activity.trialProvider.getValue();
				ProductState productState = (ProductState)state;
				PurchaseCallback callback = value.callback;
				return new SubscriptionDiscountView(activity, productState, callback);
			}
			else if(state instanceof PurchaseStateSubscription) {
				// Subscription states take their callback from upgradeProvider's value.
				SubscriptionState value = (SubscriptionState)activity.upgradeProvider.getValue();
				ProductState productState = (ProductState)state;
				PurchaseCallback callback = value.callback;
				return new PurchaseSheetWithLevel(activity, productState, callback, 3);
			}
			else if(state instanceof PurchaseStateFamily) {
				// Family states take their callback from subscriptionProvider's value.
				FamilyState value = (FamilyState)activity.subscriptionProvider.getValue();
				ProductState productState = (ProductState)state;
				PurchaseCallback callback = value.callback;
				return new PurchaseSheetWithLevel(activity, productState, callback, 4);
			}
			else {
				if(state instanceof PurchaseStateRestore) {
					// Restore states take their callback from familyProvider's value and get a
					// ProPurchaseButtonPresenter.
					RestoreState value = (RestoreState)activity.familyProvider.getValue();
					ProductState productState = (ProductState)state;
					PurchaseCallback callback = value.callback;
					return new ProPurchaseButtonPresenter(activity, productState, callback);
				}
				if(state instanceof PurchaseStateNetwork) {
					// Network states get a ProPurchaseBanner built with the callback from
					// networkProvider's value.
					NetworkSheetState value = (NetworkSheetState)activity.networkProvider.getValue();
					ProductState productState = (ProductState)state;
					PurchaseCallback callback = value.callback;
					return new ProPurchaseBanner(activity, productState, callback);
				}
				if(state instanceof ProState) {
					presenter = null;
				}
				else if(state instanceof PurchaseStateError) {
					// The error state's boolean picks the sheet. When true, the sheet shows the
					// generic error with a learn-more button and a false flag. When false, it
					// shows the no-network sheet, with a retry button bound to backendClient and a
					// true flag. Both pass 0xB0 as the last argument.
					if(((PurchaseStateError)state).callback) {
						PurchaseScreenArgs screenArgs = ((ErrorSheetState)activity.errorProvider.getValue()).screenArgs;
						ActionDispatcher6 learnMoreAction = new ActionDispatcher6(4);
						SheetButton primaryButton = new SheetButton(R.string.button_learn_more, learnMoreAction);
						return new ErrorSheet(activity, screenArgs, R.string.error_something_went_wrong, R.string.error_no_server_connection, null, primaryButton, null, false, 0xB0);
					}
					NetworkErrorState value = (NetworkErrorState)activity.networkErrorProvider.getValue();
					PurchaseScreenArgs screenArgs = value.screenArgs;
					BackendClient backendClient = value.callbacks;
					ActionDispatcher8 retryAction = new ActionDispatcher8(28, backendClient);
					SheetButton primaryButton = new SheetButton(R.string.error_no_network_button, retryAction);
					return new ErrorSheet(activity, screenArgs, R.string.error_no_network_v2, R.string.error_no_network_description, null, primaryButton, null, true, 0xB0);
				}
				else if(state instanceof PurchaseStateAccount) {
					PurchaseScreenArgs screenArgs = ((AccountSheetState)activity.accountProvider.getValue()).screenArgs;
					return new AccountSheet(activity, screenArgs);
				}
				else if(state instanceof PurchaseStateOutdated) {
					// The args are resolved from the app component on each call, not through a
					// lazy provider.
					TaskCallbackPair updateArgs = (TaskCallbackPair)CoroutineLauncher.appComponent(activity).resolve(ClassLookup.classOf(TaskCallbackPair.class), null, null);
					PurchaseScreenArgs screenArgs = updateArgs.task;
					AppUpdater updater = updateArgs.callback;
					// The body is built from the two text resources joined by the concatenation
					// resource. It is passed as text, with the message id set to 0.
					String s = EmailTextBuilder.buildText(activity, R.string.concatenation_space, R.string.update_prompt_outdated_description, R.string.update_prompt_outdated_note, null, null, 24);
					ActionDispatcher8 updateAction = new ActionDispatcher8(25, updater);
					SheetButton primaryButton = new SheetButton(R.string.update_prompt_positive, updateAction);
					return new ErrorSheet(activity, screenArgs, R.string.update_prompt_outdated_title, 0, s, primaryButton, null, false, 0x198);
				}
				else if(state instanceof PurchaseStateUnsupported) {
					// The sheet has two buttons: CheckUpdatesAction variant 0 for checking updates
					// and variant 1 for learning more.
					PurchaseScreenArgs screenArgs = ((UnsupportedVersionState)CoroutineLauncher.appComponent(activity).resolve(ClassLookup.classOf(UnsupportedVersionState.class), null, null)).screenArgs;
					CheckUpdatesAction checkUpdatesAction = new CheckUpdatesAction(activity, 0);
					SheetButton primaryButton = new SheetButton(R.string.button_check_for_updates, checkUpdatesAction);
					CheckUpdatesAction learnMoreAction = new CheckUpdatesAction(activity, 1);
					SheetButton secondaryButton = new SheetButton(R.string.button_learn_more, learnMoreAction);
					return new ErrorSheet(activity, screenArgs, R.string.purchase_pro_unsupported_android_version_sheet_title, R.string.purchase_pro_unsupported_android_version_sheet_message, null, primaryButton, secondaryButton, false, 0x130);
				}
				else if(state instanceof PurchaseStateAndroidVersion) {
					// A single button, CheckUpdatesAction variant 2, which shows the options.
					PurchaseScreenArgs screenArgs = ((AndroidVersionState)CoroutineLauncher.appComponent(activity).resolve(ClassLookup.classOf(AndroidVersionState.class), null, null)).screenArgs;
					CheckUpdatesAction optionsAction = new CheckUpdatesAction(activity, 2);
					SheetButton primaryButton = new SheetButton(R.string.android_version_unsupported_see_your_options, optionsAction);
					return new ErrorSheet(activity, screenArgs, R.string.android_version_unsupported_title, R.string.android_version_unsupported_features_blocked_message, null, primaryButton, null, false, 432);
				}
				else if(state instanceof PurchaseStateLegal) {
					LegalState value = (LegalState)activity.legalProvider.getValue();
					// FeatureSheet receives the legal state itself along with the provider's
					// screenArgs and errorReporter.
					PurchaseStateLegal legalRequest = (PurchaseStateLegal)state;
					PurchaseScreenArgs screenArgs = value.screenArgs;
					ErrorReporter errorReporter = value.errorReporter;
					return new FeatureSheet(activity, legalRequest, screenArgs, errorReporter);
				}
				else if(state instanceof PurchaseStateDialog) {
					DialogState value = (DialogState)activity.dialogProvider.getValue();
					ProductState productState = (ProductState)state;
					PurchaseCallback callback = value.callback;
					return new PurchaseSheetWithLevel(activity, productState, callback, 0);
				}
				else if(state instanceof PurchaseStateHidden) {
					presenter = null;
				}
				else if(state instanceof PurchaseStateBack) {
					// The title and message ids are 0, so the go-back button is the only content
					// passed.
					PurchaseScreenArgs screenArgs = ((BackState)activity.backProvider.getValue()).screenArgs;
					CalculatorDispatcher goBackAction = new CalculatorDispatcher(18);
					SheetButton primaryButton = new SheetButton(R.string.button_go_back, goBackAction);
					return new ErrorSheet(activity, screenArgs, 0, 0, null, primaryButton, null, false, 0x1BC);
				}
				else if(state instanceof PurchaseStateSignOut) {
					SignOutArgs signOutArgs = (SignOutArgs)CoroutineLauncher.appComponent(activity).resolve(ClassLookup.classOf(SignOutArgs.class), null, null);
					PurchaseScreenArgs screenArgs = signOutArgs.screenArgs;
					AccountSignOut accountSignOut = signOutArgs.callbacks;
					AnalyticsConsentStore analytics = signOutArgs.analytics;
					ReportHandler reporter = signOutArgs.reporter;
					AnimationConfig animation = signOutArgs.animation;
					ChainHost chain = signOutArgs.chain;
					// The message is the sign-out error text, a blank line and the
					// contact-developer prompt, in that order.
					SpannableStringBuilder builder = new SpannableStringBuilder();
					builder.append(activity.getString(R.string.account_force_sign_out_error_message));
					builder.append('\n');
					builder.append('\n');
					builder.append(activity.getString(R.string.purchase_failed_contact_developer));
					// The primary button uses accountSignOut to sign out. The secondary button,
					// through ContactAction, uses the chain, analytics, reporter and animation
					// resolved with it.
					LambdaDispatcher signOutAction = new LambdaDispatcher(13, accountSignOut);
					SheetButton primaryButton = new SheetButton(R.string.account_force_sign_out_button, signOutAction);
					ContactAction contactAction = new ContactAction(chain, analytics, reporter, animation, 4);
					SheetButton secondaryButton = new SheetButton(R.string.purchase_failed_button_contact, contactAction);
					return new SignOutErrorSheet(activity, screenArgs, R.string.account_force_sign_out_error_title, 0, builder, primaryButton, secondaryButton, false, 280);
				}
				else if(state instanceof PurchaseStateBroken) {
					BrokenState value = (BrokenState)activity.brokenProvider.getValue();
					PurchaseStateBroken brokenState = (PurchaseStateBroken)state;
					AnalyticsConsentStore analytics = value.analytics;
					PurchaseScreenArgs screenArgs = value.callbacks;
					ReportHandler reporter = value.reporter;
					AnimationConfig animation = value.animation;
					ChainHost chain = value.chain;
					SpannableStringBuilder builder = new SpannableStringBuilder();
					// The flag is read once while the sheet is built, so a change afterwards
					// affects only the next sheet.
					boolean flagEnabled = FeatureFlags.enabled;
					CharSequence sequence = "No Pro access via Niagara ID but purchased according to Google Play";
					if(flagEnabled) {
						// Styles the whole diagnostic line when the flag is on.
						SpannableString spannableString = SpannableString.valueOf("No Pro access via Niagara ID but purchased according to Google Play");
						sequence = spannableString;
						Object o = CodeRangeSpec.DEFAULT;
						int length = sequence.length();
						// The range is built over the diagnostic line's full length, and its end
						// bounds the bold span set below, which starts at 0.
						CodeRange range = new CodeRangeSpec(0, length, 1);
						Typeface typeface = Typeface.MONOSPACE;
						// The span does not grow
						// over text appended after its end. The two newlines and the contact
						// prompt added below stay unstyled.
						spannableString.setSpan(BoldSpanFactory.create(), 0, range.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					}
					// SpannableStringBuilder.append keeps the spans of a Spanned argument, so the
					// bold styling carries into the message.
					builder.append(sequence);
					builder.append('\n');
					builder.append('\n');
					builder.append(activity.getString(R.string.purchase_failed_contact_developer));
					// The info button uses reporter and animation. The contact action also
					// receives brokenState, so the state that caused the sheet reaches it.
					ViewActionDispatcher infoAction = new ViewActionDispatcher(15, reporter, animation);
					SheetButton primaryButton = new SheetButton(R.string.dialog_notifications_broken_info_button, infoAction);
					ContactDeveloperAction contactAction = new ContactDeveloperAction(chain, analytics, brokenState, reporter, animation, 0);
					SheetButton secondaryButton = new SheetButton(R.string.purchase_failed_button_contact, contactAction);
					return new AccountErrorSheet(activity, screenArgs, R.string.account_error_title, 0, builder, primaryButton, secondaryButton, false, 280);
				}
				else if(state instanceof PurchaseStateLegalInfo) {
					// LegalSheet receives the legal-info state and all six values from
					// legalInfoProvider.
					LegalInfoState value = (LegalInfoState)activity.legalInfoProvider.getValue();
					PurchaseStateLegalInfo legalInfo = (PurchaseStateLegalInfo)state;
					PurchaseScreenArgs screenArgs = value.screenArgs;
					AnalyticsConsentStore analytics = value.callbacks;
					AccountProvider accounts = value.analytics;
					ReportHandler reporter = value.reporter;
					AnimationConfig animation = value.animation;
					ChainHost chain = value.chain;
					return new LegalSheet(activity, legalInfo, screenArgs, analytics, accounts, reporter, animation, chain);
				}
				else if(state instanceof PurchaseStateIdentity) {
					// Identity states get a PurchaseSheetWithLevel with level 1.
					NiagaraState value = (NiagaraState)activity.niagaraProvider.getValue();
					ProductState productState = (ProductState)state;
					PurchaseCallback callback = value.callback;
					return new PurchaseSheetWithLevel(activity, productState, callback, 1);
				}
				else {
					// A state type with no branch is reported through ErrorLog, and no sheet is
					// shown.
					ErrorLog.report();
					presenter = null;
				}
			}
			// Reached only by the branches that set presenter to null; every other branch returns
			// its sheet directly.
			return presenter;
		}
		catch(Throwable th) {
			// Rethrows the failure unchanged, so the caller sees the original exception.
			throw th;
		}
	}
}
