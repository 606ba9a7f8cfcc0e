package dralalio.launcher.core.startup

import app.core.ActivityLauncher
import app.core.ActivityResultDispatcher
import app.core.Analytics
import app.core.AnalyticsConsentStore
import app.core.AppConfig
import app.core.AppConfig2
import app.core.AppSearchController
import app.core.Clock2
import app.core.CoroutineScope2
import app.core.ConsentSettings
import app.core.DefaultLauncherHelper
import app.core.GdprConsentManager
import app.core.InstalledAppsSource
import app.core.LauncherModel
import app.core.LauncherPromptManager
import app.core.Log2
import app.core.OnboardingController
import app.core.OnboardingEventListener
import app.core.PeriodicUploadScheduler
import app.core.RequestSender
import app.core.SessionReporter
import app.core.SurveyRepository
import app.core.SurveyRepositoryImpl
import app.core.TailRepository
import app.core.TransitionSpecs
import app.core.UsageBreakerController
import app.core.UsageBreakerSurvey
import dralalio.launcher.analytics.LazyHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

/** Definitions that the analytics, consent and usage jobs resolve, loaded last. */
val analyticsJobsModule = module {
    // The set-as-default prompt's manager as ServiceFactory2 10 builds it, but without resolving Clock2 (the usage
    // tracker), which the manager takes and never reads: that resolve closed the cycle manager -> usage tracker ->
    // usage breaker controller -> usage reporter -> consent store -> ConsentSettings (this manager).
    single {
        LauncherPromptManager(androidContext(), get<AppConfig>(), get(), object : Clock2 {},
            get<TransitionSpecs>() as PeriodicUploadScheduler, get<ActivityLauncher>() as ActivityResultDispatcher)
    } binds arrayOf(ConsentSettings::class, DefaultLauncherHelper::class)
    // The analytics switch's tracker (ActionHandler2 files TypeKey2 8, which has no body): AnalyticsConsentManager tells it when
    // analytics turns on or off, a settings migration flushes it. The consent it keeps for the backend is the GDPR consent
    // manager's; events are written as they are logged (Analytics.flush), so the switch is logged.
    single<AnalyticsConsentStore> {
        val consent = get<GdprConsentManager>()
        object : AnalyticsConsentStore {
            override val isGdprConsentGiven: Boolean get() = consent.isGdprConsentGiven
            override suspend fun persistConsent(allowedAnalytics: Boolean, allowedMarketing: Boolean, isNetworkAvailable: Boolean) =
                consent.persistConsent(allowedAnalytics, allowedMarketing, isNetworkAvailable)
            override fun onAnalyticsEnabled() = Log2.info("Analytics enabled")
            override fun onAnalyticsDisabled() = Log2.info("Analytics disabled")
            override fun flush() = Analytics.flush()
        }
    }
    // The onboarding controller under the listener type that the wellbeing opt-in's state (ServiceDefinitions 5) takes.
    single<OnboardingEventListener> { get<OnboardingController>() }
    // The usage breaker's controller as ServiceDefinitions 20 builds it, with the launcher model as its app list source:
    // the controller casts its source to an AppListHolder (the model's lists), which startModule's lazy BatchSource is not.
    single {
        UsageBreakerController(get<LauncherModel>(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get())
    }
    // The analytics helper that the workers inject (the app's install date, the events they log).
    single { LazyHelper(androidContext()) }
    // The installed apps that the usage report's upload injects and casts to the app search model.
    single<InstalledAppsSource> { get<AppSearchController>() }
    // The attribution session reports (the session report workers and StartupController take them); the request sender
    // that they are built with is a key whose members no file calls.
    single<RequestSender> { object : RequestSender {} }
    single { SessionReporter(get(), androidContext(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The survey repository (the usage breaker's module files ServiceDefinitions 0, which has no body) over the database,
    // and the usage breaker's survey, which no module builds: its card goes on the bus once the breaker is on and there
    // is a favorite.
    single<SurveyRepository> { SurveyRepositoryImpl(get()) }
    // The survey keeps a TailRepository and calls nothing on it: a key whose members no file calls.
    single<TailRepository> { object : TailRepository {} }
    single { UsageBreakerSurvey(get<CoroutineScope2>(), get(), get<AppConfig2>(), get(), get(), get(), get(), get(), get(), get()) }
}
