package dralalio.launcher.core.startup

import app.core.ActionController
import app.core.ApiRequests
import app.core.AppConfig
import app.core.BackgroundScope
import app.core.BannerManager
import app.core.ListenerFactory
import app.core.ListenerHub
import app.core.NewYearTipProvider
import app.core.RequestBuilder
import app.core.SettingsRepository
import app.core.ThemeStore
import app.core.UsageStatsFlags
import app.core.VotingEndpoint
import app.core.VotingRepository
import app.core.VotingRepositoryImpl
import app.core.VotingTipController
import app.core.VotingTipPresenter
import java.util.Locale
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The start's card handlers that StartupInitializer resolves and files in their card hub (the container's EventBus)
 * under a message key, where no first-commit definition hands out the type it casts to. KoinInitializer loads this
 * module last.
 */
val startCardsModule = module {
    // The customize-home-screen card's handler: the first commit files other classes (ConfigStore, ConfigController)
    // under the ThemeStore key, which every caller casts to ThemeStore; built from the preferences, with its card hub.
    single { ThemeStore(get()).apply { eventBus = get() } }
    // Two keys the voting tip's parts are built with (VotingTipPresenter's callback hub, SubscriptionManager's listener
    // factory); no file calls a member of either.
    single<ListenerHub> { object : ListenerHub {} }
    single<ListenerFactory> { object : ListenerFactory {} }
    // The Anycons vote's store. The voting tips take it where they take a StateHolder, which the first commit declares as
    // the widget coordinator (DatabaseMigration2, DependencyFactory 27); its vote and results come from the backend (the
    // v2 base, or the server that launcher.servers names) in the device's language for this installation's device id.
    // It loads the vote in the app's background scope, again when the remote settings arrive.
    single {
        VotingRepositoryImpl(
            get(),
            VotingEndpoint(
                RequestBuilder().also { ApiRequests.setBaseUrl(it, true) }.addPath("anycon-voting").build(),
                get(), Locale.getDefault(), get<SettingsRepository>().readSecondaryFlag(),
            ),
            get<BackgroundScope>(),
        ).apply {
            settings = get<AppConfig>()
            settings.changeListeners.add(this)
        }
    } bind VotingRepository::class
    // The voting tip and the voting results tip with the vote's store, the tip with the icon-pack controller as its region
    // (the Subscribable key is the subscription manager); the tip checks again once the store has loaded a vote.
    single {
        VotingTipPresenter(get(), get(), get(), get<ActionController>(), get<VotingRepository>(), get(), get())
            .also { (get<VotingRepository>() as VotingRepositoryImpl).listeners.add(it) }
    }
    single { VotingTipController(get(), get(), get<VotingRepository>(), get(), get(), get()) }
    // The new-year statistics card, which the widget store hands start-up (ComponentDefinitions 16), with the usage
    // statistics' switch (the app's usage access) and the banners' manager it is built with (no file calls a member of
    // the latter).
    single { UsageStatsFlags(get<app.core.PermissionKey>()) }
    single<BannerManager> { object : BannerManager {} }
    single { NewYearTipProvider(get(), get(), get(), get()) }
}
