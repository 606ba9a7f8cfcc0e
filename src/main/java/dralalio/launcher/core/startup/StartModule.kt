package dralalio.launcher.core.startup

import app.core.BillingRepository
import app.core.BillingRepositoryImpl
import app.core.ClockSource
import app.core.ColorTask
import app.core.Constants2
import app.core.ContextualThemeProvider
import app.core.DefaultRefreshService
import app.core.DiscoveryEntry
import app.core.DraftStore
import app.core.OnboardingEntry
import app.core.RefreshService
import app.core.TermsListener
import app.core.ThemeRouter
import app.core.WellbeingMigrationEntry
import app.core.ComponentResolver
import app.core.DefinitionFactory
import app.core.LauncherSettingsHolder
import app.core.OnboardingRepository
import app.core.ResolverScope
import app.core.ScreenHost
import app.core.Router
import app.core.ScreenCallbacks
import app.core.SearchOptions
import app.core.SearchScreen
import app.core.SearchTransitions
import app.core.ThemeDetailFragment
import app.core.ThemeEditor
import app.core.TransitionArgs
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The start's own definitions: what StartupInitializer resolves on its way to the home screen (the search screen,
 * its parts, the navigator's colour task and the theme editor) and no first-commit module declares. KoinInitializer
 * loads this module with the others.
 */
val startModule = module {
    // The app drawer's parts: DefinitionFactory 2, a first-commit definition that no first-commit module loads.
    single { DefinitionFactory(2).invoke(ComponentResolver(this), ResolverScope(it)) as ThemeDetailFragment }
    // The screens' host: the app's context and preferences, as CreditsScreen makes its own.
    single { ScreenHost().apply { context = androidContext(); preferences = get() } }
    // The launcher state that the app list asks (the licence state, unpaid until the store reports a purchase).
    // The billing stand-in: nothing is bought until a test's own call reports a purchase.
    single<BillingRepository> { BillingRepositoryImpl() }
    single { LauncherSettingsHolder(get()) } binds arrayOf(OnboardingRepository::class, ClockSource::class)
    // The search's own destination is built from the screen host; the other dependencies are read by no file.
    single { SearchTransitions(get(), null, null, null, null, null) }
    single { ScreenCallbacks(get(), null, null, null, null, null, null, null, null) }
    single { Router(get<app.core.LauncherModel>(), get()) }
    single { TransitionArgs(get(), get(), get(), get(), get()) }
    single { ThemeEditor() }
    // The search screen's settings and its tiles' touch listener are read by no file: none is handed in.
    single {
        SearchScreen(get(), get(), get(), get(), get(), get(), null, get(), get(), get(), null, get(), get(), get(), get())
            .apply { options = SearchOptions(emptyList<Any>()); editor = get() }
    }
    // The search list's item host and the refresh that the start asks for (no file shows more of either).
    single { DraftStore() }
    single<RefreshService> { DefaultRefreshService() }
    // Whether the app list offers its settings row 25: no file shows when; it does not (a guess).
    single<Constants2> { object : Constants2 { override fun isEnabled() = false } }
    // The cards that the start files in the card hub (the EventBus) under their message keys.
    single { WellbeingMigrationEntry(get()) }
    single<ContextualThemeProvider> { ThemeRouter(androidContext(), get(), get()) }
    single { OnboardingEntry(get()) }
    single { DiscoveryEntry(get()) }
    single { TermsListener(get()) }
    // What the search screen's navigator is built from: the app's preferences (it reads no other part).
    single { ColorTask().apply { preferences = get() } }
}
