package dralalio.launcher.core.startup

import app.core.AccountStatusNotifier
import app.core.ActivityResultDispatcher
import app.core.AppUpdateChecker
import app.core.ComponentResolver
import app.core.GoogleAuthApi
import app.core.GoogleAuthRepository
import app.core.ResolverScope
import app.core.ServiceFactory2
import app.core.ActivityArgs
import app.core.LicenseChecker
import app.core.NetworkMonitor
import app.core.OfferRepository
import app.core.OfferSettingsStore
import app.core.PurchaseCallback
import app.core.PurchaseHelper
import app.core.TrialState
import app.core.BitmapCache
import app.core.BrokenState
import app.core.Clock2
import app.core.ElapsedClock
import app.core.DataRefresherImpl
import app.core.EventLog
import app.core.EventLogImpl
import app.core.IconSource
import app.core.NetworkErrorState
import app.core.OfferConfig
import app.core.PurchaseAdapterArgs
import app.core.PurchaseManager
import app.core.PurchaseManagerImpl
import app.core.PurchaseReportBuilder
import app.core.PurchaseScreenItems
import app.core.ReportHandler
import app.core.SummaryConfig
import dralalio.launcher.niagarald.ProStatusProvider
import dralalio.launcher.purchase.ui.PurchaseProActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The definitions that the purchase jobs (the Pro purchase screen, its report) resolve and no first-commit module
 * files. KoinInitializer loads it last.
 */
val purchaseJobsModule = module {
    // The purchase-problem report (the purchase screen's reporter; PurchaseErrorHandler casts it back): the screen
    // tracker asks the questions, the contact host sends the mail.
    single<ReportHandler> { PurchaseReportBuilder(get(), get(), get(), get()) }
    // The account alerts on the home screen's card hub (Pro issue, sign in again): the notifier registers with the account,
    // the purchases and the preferences when it is made (StartupInitializer makes it with the other card providers).
    single { AccountStatusNotifier(get(), get(), get(), get(), get<PurchaseManager>(), get()) }
    // The event log that the account's user-data refresh (RefreshNiagaraldUserDataWorker) records a missing session in.
    single<EventLog> { EventLogImpl() }
    // What PurchaseProActivity.onCreate hands its billing data: the screen's flags, the reporter, the contact host, the
    // error reporter, and the restore of the plan sheet's "restore membership" (PurchasePlanSheet.getRefresher). The
    // container's AnalyticsConsentStore has no class to build (TypeKey2 8), and no file reads it or the other arguments here.
    factory {
        ActivityArgs(get(), null, null, get(), get(), get(), null, null, null, null, null, null,
            DataRefresherImpl(get<PurchaseManager>() as PurchaseManagerImpl))
    }
    // The purchase screen's pages (LazyInitializer2 10 and 11, which hand the screen over): the owner's page over the
    // purchase controller and the purchase manager, the offers page with its list over the screen.
    factory { SummaryConfig(get(), get(), get()) }
    factory { (activity: PurchaseProActivity) ->
        // The list's icon source is only handed on to the price model, which reads none of it: the default one. The
        // adapter keeps a clock and reads no member of it; the container's Clock2 (the usage tracker) runs into a
        // cycle when it is resolved (StackOverflowError), so the adapter gets a member-less one: the elapsed-time clock
        // that an FAQ tile's click stamps its tiles by (ViewActionDispatcher 16).
        OfferConfig(get(), PurchaseScreenItems(activity, !get<ProStatusProvider>().isFree(), get(), get(), IconSource.DEFAULT,
            get(), BitmapCache(androidContext())), PurchaseAdapterArgs(get(), object : Clock2, ElapsedClock {}))
    }
    // The no-connection sheet's arguments (LazyInitializer2 1): the screen's flags and the backend client its retry asks.
    factory { NetworkErrorState(get(), get()) }
    // The account error sheet's arguments (LazyInitializer2 6): the screen's flags, the report and the contact host
    // (AnalyticsConsentStore: no class to build, as above).
    factory { BrokenState(null, get(), get(), get(), get()) }
    // The purchase screen's offers (BillingData): the purchase controller's Play products (PlayProductCatalog), the
    // billing helper, the backend's external offers, the licence checker that decides for external purchases
    // (StripePurchaseManager), offers not turned off, the account, and the network monitor.
    single { LicenseChecker(androidContext(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { OfferRepository(get(), get<PurchaseHelper>(), get(), get<LicenseChecker>(), OfferSettingsStore(), get(), get<NetworkMonitor>()) }
    // The trial plan sheet's arguments (LazyInitializer2 14): the screen's flags, the purchase controller that formats
    // the trial text, the style defaults (the price info is read by no file).
    factory { TrialState(PurchaseCallback(get(), null, get(), get())) }
    // The app update tip (StartupInitializer offers it with the home tips): the remote flags, the card hub, the app's scope,
    // the activity results that the update flow's answer comes back through, and the Play app update library's manager.
    single { AppUpdateChecker(get(), get(), androidContext(), get<CoroutineScope>(), get<ActivityResultDispatcher>(), get()) }
    single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
    // Google sign-in (the sign-in methods sheet's Google method): the backend client, the context, the remote flags.
    single<GoogleAuthApi> { ServiceFactory2(0).create(ComponentResolver(this), ResolverScope(it)) as GoogleAuthRepository }
}
