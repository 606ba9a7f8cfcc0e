/*
 * Wires the first-start (accept-terms) step into the startup flow and shows FirstStartFragment
 * while that step waits. The constructor builds a provider set with one step, whose single entry
 * pairs a factory block and a fallback block that both hold this controller, and hands the set to
 * the collector. While the step waits, its continuation sits in pendingTransaction, which
 * isRunning and getOnFinished expose. showFirstFragment then looks for a started HomeActivity and
 * adds the fragment there at most once.
 */
package app.core;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers the startup step providers and shows the first-start fragment in a started
 * HomeActivity.
 */
public final class StartupController {

    public final ActivityLauncher dispatcher;
    public final SearchScreen host;
    public final ConsentStore navigator;
    public final TermsMigrationController router;
    public final AppConfig2 lifecycle;
    public final Scheduler scheduler;
    public final SessionReporter store;
    public final Subscribable owner;
    /**
     * Non-null only while the accept-terms step waits; showFirstFragment does nothing while it is
     * null.
     */
    public CallArgs pendingTransaction;
    /** Set once the user has accepted the terms on the first-start screen (ClickActionHandler2 3). */
    public boolean termsAccepted;
    public boolean pendingCommit;
    public final LifecycleObserver lifecycleObserver;
    /**
     * What the onboarding keeps in the preferences: the analytics choices that accepting the terms applies
     * (ClickActionHandler2 3), over the container's preferences and JSON codec.
     */
    public final OnboardingStore onboardingStore = new OnboardingStore(
            (android.content.SharedPreferences) org.koin.java.KoinJavaComponent.get(android.content.SharedPreferences.class),
            (JsonCodec) org.koin.java.KoinJavaComponent.get(JsonCodec.class));

    /** Whether the first start is done, kept in the container's preferences (ClickActionHandler2 3 completes it). */
    public final FirstStartState firstStartState = new FirstStartState(
            (android.content.SharedPreferences) org.koin.java.KoinJavaComponent.get(android.content.SharedPreferences.class));

    /**
     * Stores the dependencies and registers the startup step providers with the collector.
     */
    public StartupController(Injector collector, SearchScreen host, ActivityLauncher dispatcher,
                             ConsentStore navigator, TermsMigrationController router, AppConfig2 lifecycle,
                             SessionReporter store, Subscribable owner, Scheduler scheduler) {
        this.host = host;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        this.router = router;
        this.lifecycle = lifecycle;
        this.store = store;
        this.owner = owner;
        this.scheduler = scheduler;
        // The observer receives this; by now the field initializers and every other final field
        // are already set.
        this.lifecycleObserver = new LifecycleObserver(this);
        // LinkedHashMap keeps insertion order until DispatcherHolder.immutableMap is applied; each
        // map holds one entry, AcceptTermsStep mapping to a ComponentFactory2 whose own map links
        // AcceptTermsEntry to the factory and fallback blocks.
        Map stepMap = new LinkedHashMap<>();
        AcceptTermsStep acceptTermsStep = AcceptTermsStep.INSTANCE;
        Map entryMap = new LinkedHashMap<>();
        AcceptTermsEntry launcherStep = AcceptTermsEntry.INSTANCE;
        ProviderRef entryBuilder = new ProviderRef();
        entryBuilder.factory = new IconLoadBlock(this, null, 0);
        entryBuilder.fallback = new LauncherActionCoroutine2(this, null, 0);
        entryMap.put(launcherStep, new ProviderEntry(entryBuilder.factory, entryBuilder.fallback));
        stepMap.put(acceptTermsStep, new ComponentFactory2(null, null, DispatcherHolder.immutableMap(entryMap)));
        // The set is passed to the collector cast to CollectorHub, so a collector of any other
        // Injector type throws ClassCastException here.
        ProviderSet providerSet = new ProviderSet(DispatcherHolder.immutableMap(stepMap));
        ((CollectorHub) collector).launchCollector(providerSet);
    }

    /** Whether the accept-terms step waits for the first-start screen (FirstStartFragment reads it so). */
    public final boolean isRunning() {
        return pendingTransaction != null;
    }

    /** The waiting step's continuation, under the name FirstStartFragment reads it by. */
    public final CallArgs getOnFinished() {
        return pendingTransaction;
    }

    public void showFirstFragment() {
        CallArgs task = pendingTransaction;
        // Proceeds only when a step is pending and its token equals its controller's owner;
        // otherwise the call does nothing.
        if (task != null && task.token == task.controller.owner) {
            ActivityRegistry obj = ActivityRegistry.INSTANCE;
            HomeActivity homeActivity = null;
            // The registry is read under its own lock, and its entries are weak, so a collected
            // activity yields null and fails the instanceof check.
            synchronized (obj) {
                ActivityIterator it = ActivityRegistry.activityIterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object item = ((WeakReference) it.next()).get();
                    if (item instanceof HomeActivity) {
                        HomeActivity activity = (HomeActivity) item;
                        // The first HomeActivity that isn't finishing and is at least STARTED is
                        // used; if none qualifies, nothing is shown.
                        if (!activity.isFinishing()
                                && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            homeActivity = activity;
                            break;
                        }
                    }
                }
            }
            if (homeActivity != null) {
                FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
                // The tag check keeps repeated calls from adding a second first-start fragment to
                // the same activity.
                if (supportFragmentManager.findFragmentByTag("first_start_fragment") == null) {
                    FragmentTransactionHelper fragmentTransactionHelper = new FragmentTransactionHelper(supportFragmentManager);
                    fragmentTransactionHelper.add(R.id.fragment_container, fragmentTransactionHelper.instantiate(null, FirstStartFragment.class), "first_start_fragment", 1);
                    // A helper already marked committed goes to Preconditions.checkState with that
                    // message; otherwise the add is kept off the back stack and handed to the
                    // manager's enqueueAction.
                    if (fragmentTransactionHelper.committed) {
                        Preconditions.checkState("This transaction is already being added to the back stack");
                    } else {
                        fragmentTransactionHelper.addToBackStack = false;
                        fragmentTransactionHelper.manager.enqueueAction(fragmentTransactionHelper, false);
                    }
                }
            }
        }
    }

}
