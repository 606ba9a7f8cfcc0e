package dralalio.launcher.core.startup

import app.core.ChainHost
import app.core.ContactHost
import app.core.LicenseResultBox
import app.core.Marker9
import app.core.NotificationOnboardingController
import app.core.NotificationState
import app.core.Reporter
import app.core.RequestQueue
import org.koin.dsl.module

/**
 * The definitions that the at-a-glance widget's and the notifications' jobs resolve and no first-commit module files.
 * KoinInitializer loads it after the start-up modules.
 */
val j2Module = module {
    // The settings screen's keys (ActionDispatcher6 16) that no file calls a member of.
    single<Marker9> { object : Marker9 {} }
    single<Reporter> { object : Reporter {} }
    single<RequestQueue> { object : RequestQueue {} }
    // The screen tracker's licence result box, which it hands each screen it opens (ScreenTracker.openScreen): no file
    // calls a member of it.
    single<LicenseResultBox> { object : LicenseResultBox {} }
    // The contact-the-developer host that the settings screen's contact tile sends its mail through.
    single<ChainHost> { ContactHost() }
    // The notification onboarding's cards, with the dots manager as their host (its enabled listeners).
    single { NotificationOnboardingController(get(), get(), get(), get()) }
    // What the onboarding's cards see of the dots feature: the dots manager and the app repository.
    single { NotificationState(get(), get()) }
}
