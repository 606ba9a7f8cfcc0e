package dralalio.launcher.core.startup

import app.core.ListenerFactory
import app.core.ListenerHub
import app.core.ThemeStore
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
}
