package dralalio.launcher.core.startup

import app.core.ActionDispatcher6
import app.core.AnalyticsConsentManager
import app.core.BadgeFactory
import app.core.CalendarSource
import app.core.ChannelFactory
import app.core.ConfigEntry
import app.core.ConsentStore
import app.core.DatabaseOpener
import app.core.DebugEventOverlayThemeTarget
import app.core.DelegateHolder
import app.core.DragState
import app.core.ExternalPurchasesApi
import app.core.FontFileResolver
import app.core.FontImporter
import app.core.HomeScreen
import app.core.ItemRenderer
import app.core.MenuFactory
import app.core.ModuleConfig
import app.core.NotificationBadges
import app.core.PackageEventSource
import app.core.PaletteSource
import app.core.PrefsSource
import app.core.ScopeContext
import app.core.SearchIndex
import app.core.SettingsChangeNotifier
import app.core.SettingsSync
import app.core.SnapshotStore
import app.core.TextFactory
import app.core.ThemeEngine
import app.core.ThemeFontFiles
import app.core.ThemeScope
import app.core.ToastFactory
import app.core.ToggleSource
import app.core.UpdateFlow
import app.core.UsageDatabase
import app.core.UsageReportStore
import app.core.UsageReporter
import app.core.WidgetParams
import app.core.WidgetPolicy
import app.core.WidgetStateStore
import app.core.WorkDispatcher
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.ThemeHost
import dralalio.launcher.theming.theming_ng.adapters.font.UserFontFileResolver
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import org.koin.dsl.module

/**
 * Definitions that the first commit's definitions resolve and that no module filed: first-commit definition
 * factories' kinds that nothing loaded, and the few keys that no factory builds.
 */
val jobsModule = module {
    // The consent store (AnalyticsConsentManager, ScopeKey 24) under SettingsSync, which ActionHandler2 binds as the ConsentStore
    // (ScopeKey 21 has no definition of its own).
    single<SettingsSync> { get<AnalyticsConsentManager>() }
    single<ConsentStore> { get<AnalyticsConsentManager>() }
    // The usage report's state store is the usage reporter (UsageReporter implements it; the upload worker injects it).
    single<UsageReportStore> { get<UsageReporter>() }
    // The modules' configuration that CalculatorDispatcher 3, 4 and 6 read entries from: no file names an entry.
    single { ModuleConfig(emptyList<ConfigEntry>()) }
    // The backend's purchase API under DragState, the key that OfferRepository casts to StripeOffersApi.
    single<DragState> { ExternalPurchasesApi(get()) }
    // The user's font files (FontManager), looked up in the font importer's folders: files/fonts and, for large fonts,
    // its no-backup folder.
    single<FontFileResolver> {
        val fonts = get<FontImporter>()
        UserFontFileResolver(listOf(fonts.directories.directory, File((fonts.fontDirectoryStore.index as SearchIndex).directory, "no-backup")))
    }
    // The theme module's coroutine context (ThemeModuleDefinition 3 has no body): no file calls a member of it.
    single<ScopeContext> { object : ScopeContext, CoroutineContext by EmptyCoroutineContext {} }
    // The debug event overlay's theme target: the app's ThemeTarget, the theme host (TypeKey2 10's overlay).
    single<DebugEventOverlayThemeTarget> { get<ThemeHost>() }
    // The "new update available" tip's dismissed version (FeatureGate).
    single { UpdateFlow(get()) }
    // The theme module's font files (ThemeModuleDefinition 9 has no body) over the user's font folders.
    single<ThemeScope> { ThemeFontFiles(get()) }
    // The search controller's delegate holder (ServiceFactory2 4), over the item parameters.
    single { DelegateHolder(get()) }
    // The loaders' shared record of the batches seen lately (AppSearchController, ServiceFactory2 4).
    single { DatabaseOpener() }
    // The widget parameters (StartModule files them under PaletteSource) under their own name too, which
    // IconPackDownloadManager resolves (ActionDispatcher6 17): one object.
    single { get<PaletteSource>() as WidgetParams }
    // The main thread's coroutine dispatcher, which the usage breaker's controller takes (ServiceDefinitions 20).
    single<MainCoroutineDispatcher> { Dispatchers.Main }
    // The database's activity store (the usage breaker's controller takes it), from the database as its other stores are.
    single { get<Database>().activityDao() }
    // The theme host under ThemeEngine, which it implements (the scheduler config's, ServiceFactory): one object.
    single<ThemeEngine> { get<ThemeHost>() }
    // Keys whose members no file calls (interfaces without members, only handed to constructors).
    single<SettingsChangeNotifier> { object : SettingsChangeNotifier {} }
    single<PackageEventSource> { object : PackageEventSource {} }
    single<PrefsSource> { object : PrefsSource {} }
    single<CalendarSource> { object : CalendarSource {} }
    single<WorkDispatcher> { object : WorkDispatcher {} }
    single<ToggleSource> { object : ToggleSource {} }
    single<UsageDatabase> { object : UsageDatabase {} }
    single<SnapshotStore> { object : SnapshotStore {} }
    single<NotificationBadges> { object : NotificationBadges {} }
    single<WidgetStateStore> { object : WidgetStateStore {} }
    single<ChannelFactory> { object : ChannelFactory {} }
    single<ItemRenderer> { object : ItemRenderer {} }
    single<WidgetPolicy> { object : WidgetPolicy {} }
    // Keys whose members no file calls and that the first commit's modules file with a definition kind that has no body
    // (ScopeKey 0, 8, 12, 13, 14): these definitions replace them.
    single<HomeScreen> { object : HomeScreen {} }
    single<BadgeFactory> { object : BadgeFactory {} }
    single<TextFactory> { object : TextFactory {} }
    single<ToastFactory> { object : ToastFactory {} }
    single<MenuFactory> { object : MenuFactory {} }
}
