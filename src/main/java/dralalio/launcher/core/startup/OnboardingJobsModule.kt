package dralalio.launcher.core.startup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.dash.DashMediaSource
import app.core.ActionController
import app.core.ActionHost
import app.core.ActionSink
import app.core.ActivityResultDispatcher
import app.core.ActivityTracker
import app.core.AppScope
import app.core.BillingSource
import app.core.ButtonType
import app.core.CalculatorDispatcher
import app.core.CollectorHub
import app.core.ComponentFactory2
import app.core.ComponentResolver
import app.core.CoroutineLauncher
import app.core.CoroutineScope2
import app.core.DefaultLauncherPrompt
import app.core.DialogFlowLambda
import app.core.EventBus
import app.core.FavoritesStepConfig
import app.core.Injector
import app.core.KindNineVariant
import app.core.LauncherActionCoroutine3
import app.core.LayoutKey
import app.core.MainDataSource
import app.core.MarkDismissedUseCase
import app.core.MediaDataSources
import app.core.OnboardingAnalytics
import app.core.OnboardingPaywall
import app.core.OnboardingPaywallController
import app.core.OnboardingRepository
import app.core.PaywallLauncher
import app.core.PaywallSceneFactory
import app.core.PlayerConfig
import app.core.ProviderEntry
import app.core.ProviderSet
import app.core.ProviderSetBuilder
import app.core.PurchaseHandler
import app.core.ResolverScope
import app.core.Scheduler
import app.core.ScreenTracker
import app.core.SearchScreen
import app.core.SplashStep
import app.core.StartupController
import app.core.SchedulerConfig
import app.core.ServiceFactory
import app.core.SuspendProvider
import app.core.TermsListener
import app.core.TermsMigrationCoordinator
import app.core.TrackSettingChange
import app.core.VideoPlayerSettings
import app.core.WhatsNewManager
import app.core.WhatsNewManagerImpl
import core.SuspendBlock
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Definitions that the onboarding, tips and prompt jobs need and no first-commit module files. */
val onboardingJobsModule = module {
    // The button that ScreenTracker injects into each action screen it opens (ActionScreen keeps it; no file reads it):
    // none is pressed when a screen opens, and no file shows another.
    single { ButtonType.NEUTRAL }
    // The set-as-default prompt is an activity's ActionSink (ClickActionHandler2 0 takes it from the access-denied
    // screen's scope and casts it to DefaultLauncherPrompt). The container has no activity scopes (every scope is the
    // root), so it is the prompt of the activity in front, made when asked; with none in front, a member-less sink.
    factory<ActionSink> {
        val activity = ActivityTracker.currentActivity()
        if (activity is AppCompatActivity) DefaultLauncherPrompt(activity, activity.lifecycleScope, get(), get())
        else object : ActionSink {}
    }
    // The Scheduler that StartupController, ConsentController and LauncherConfigController keep is the card hub (EventBus,
    // rule 1: the first commit's survey posts its card through a Scheduler).
    single<Scheduler> { get<EventBus>() }
    // The onboarding flow (CalculatorDispatcher 9). The parts hand the flow's collector their steps when they are built
    // (StartupController: the accept-terms step); they are built with the flow, so that their steps are there when it starts.
    // StartupController as ServiceFactory 24 builds it, but with the icon pack controller (ActionController) as its
    // Subscribable: accepting the terms casts it so (ClickActionHandler2 3), while the container's Subscribable key is
    // the icon pack manager's SubscriptionManager (the icons' module), which is not one.
    single {
        StartupController(get(), get(), get(), get(), get(), get(), get(), get<ActionController>(), get())
    }
    single<SuspendProvider> {
        get<StartupController>()
        // The first step, the country (scope): SchedulerConfig hands it to the collector when built (ServiceFactory 22).
        get<SchedulerConfig>()
        // The tips step's machine (ServiceFactory 16), built as its definition builds it: its key, MapBuilder, holds
        // another role in the container (a link of the start's component chain).
        ServiceFactory(16).create(ComponentResolver(this), ResolverScope(it))
        // The highlight-favourites step's variants (DialogFlowLambda 1 over its SplashStep, the search model that it
        // commits), which nothing handed the collector.
        val highlight = ProviderSetBuilder()
        DialogFlowLambda(1, SplashStep(get<SearchScreen>())).invoke(highlight)
        (get<Injector>() as CollectorHub).launchCollector(ProviderSet(highlight.providers))
        // The paywall step's variants (DialogFlowLambda 27 over its controller), which nothing handed the collector.
        val paywall = ProviderSetBuilder()
        DialogFlowLambda(27, get<OnboardingPaywallController>()).invoke(paywall)
        (get<Injector>() as CollectorHub).launchCollector(ProviderSet(paywall.providers))
        // The favourites step (SuspendBlock 17 over its ActionHost: the search model that shows the step, and what the
        // step is made with, the search's own), which nothing handed the collector either. Its key is a guess: the one
        // step of a single default variant that comes before the highlight of the favourites (LayoutKey).
        val args = get<SearchScreen>().transitionArgs
        val favorites = ActionHost().apply {
            screen = get<SearchScreen>()
            config = FavoritesStepConfig(args.transitionIn, args.transitionOut, args.enterAnimation, args.exitAnimation, args.duration)
        }
        (get<Injector>() as CollectorHub).launchCollector(ProviderSet(mapOf(LayoutKey.KEY to ComponentFactory2(null, null,
            mapOf(KindNineVariant.INSTANCE to ProviderEntry(SuspendBlock(favorites, null, 17), null))))))
        CalculatorDispatcher(9).invoke(ComponentResolver(this), ResolverScope(it)) as SuspendProvider
    }
    // The onboarding paywall's offers, which it loads from the store when built unless Pro is bought (LauncherActionCoroutine3
    // 25): the catalogue that its step reads.
    single {
        OnboardingPaywall(get<OnboardingRepository>() as BillingSource, get()).also {
            CoroutineLauncher.launch(get<AppScope>(), null, 0, LauncherActionCoroutine3(it, null, 25), 3)
        }
    }
    // The paywall step's controller, with the step's purchase verifier, search screen and sign-in host. (The container's key
    // for it held the home screen's controller, ServiceFactory 12, now under HomeController's.)
    single {
        OnboardingPaywallController(get<ActivityResultDispatcher>(), get<AppScope>(), get<OnboardingPaywall>(), get(), get(), get(),
            object : PaywallSceneFactory {}, object : MarkDismissedUseCase {}, object : TrackSettingChange {}, PaywallLauncher(),
            PurchaseHandler(get())).apply {
            analytics = get()
            dispatcher = get()
            billing = get()
        }
    }
    // What the first-start screen (FirstStartFragment) is handed: two keys whose members no file calls, and its video's
    // player parts.
    single<MainDataSource> { object : MainDataSource {} }
    single<OnboardingAnalytics> { object : OnboardingAnalytics {} }
    single { VideoPlayerSettings(androidContext()) }
    // The terms migration: its dialogs run on the screen host, with the country detector, the remote config, the
    // migration and the consent store; its card (MessageKey.TERMS_MIGRATION, which the start files) runs them.
    single { TermsMigrationCoordinator(get(), get(), get<ScreenTracker>(), get(), get()) }
    single { TermsListener(get(), get(), get(), get<CoroutineScope2>()) }
    // What's new in this version (the secret commands' SHOW_WHATS_NEW; the interface had no implementation).
    single<WhatsNewManager> { WhatsNewManagerImpl(get(), get()) }
    // The what's-new video's player parts (FullScreenVideoFragment), over the app's media data sources: one set per
    // player, since a track selector serves one player.
    factory { PlayerConfig(androidContext(), DashMediaSource.Factory(get<MediaDataSources>().dataSourceFactory)) }
}
