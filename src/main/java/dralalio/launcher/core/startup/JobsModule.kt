package dralalio.launcher.core.startup

import app.core.ActionDispatcher6
import app.core.AnalyticsConsent2
import app.core.BadgeFactory
import app.core.CalendarSource
import app.core.ChannelFactory
import app.core.ColumnSettings
import app.core.ComponentResolver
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
import app.core.IconLoader
import app.core.IconPackEntry
import app.core.IconSizeProvider
import app.core.ImageLoader
import app.core.ItemRenderer
import app.core.LauncherSettings
import app.core.LayoutStore
import app.core.LifecycleListener
import app.core.ListSource
import app.core.MediaDataSources
import app.core.MenuFactory
import app.core.ModuleConfig
import app.core.NotificationBadges
import app.core.PackageEventSource
import app.core.PaletteSource
import app.core.PrefsSource
import app.core.ReinitStateMachine
import app.core.RequestErrorHandler
import app.core.RequestParams2
import app.core.ResolverScope
import app.core.ResultCallback
import app.core.ScopeContext
import app.core.SearchIndex
import app.core.SelectionStore
import app.core.SettingsChangeNotifier
import app.core.SettingsSync
import app.core.SingletonLookup
import app.core.SnapshotStore
import app.core.TextFactory
import app.core.TextFormatter
import app.core.ThemeFontFiles
import app.core.ThemeLoader
import app.core.ThemeScope
import app.core.TileBinder
import app.core.ToastFactory
import app.core.ToggleSource
import app.core.UpdateFlow
import app.core.UsageDatabase
import app.core.UsageReportStore
import app.core.UsageReporter
import app.core.WidgetKey
import app.core.WidgetParams
import app.core.WidgetStateStore
import app.core.WorkDispatcher
import app.core.xHQhTJmjAzjSkCSD
import dralalio.launcher.theming.ThemeHost
import dralalio.launcher.theming.theming_ng.adapters.font.UserFontFileResolver
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Definitions that the first commit's definitions resolve and that no module filed: first-commit definition
 * factories' kinds that nothing loaded, and the few keys that no factory builds.
 */
val jobsModule = module {
    // The consent store (AnalyticsConsent2, ScopeKey 24) under SettingsSync, which ActionHandler2 binds as the ConsentStore
    // (ScopeKey 21 has no definition of its own).
    single<SettingsSync> { get<AnalyticsConsent2>() }
    single<ConsentStore> { get<AnalyticsConsent2>() }
    // The usage report's state store is the usage reporter (UsageReporter implements it; the upload worker injects it).
    single<UsageReportStore> { get<UsageReporter>() }
    // The modules' configuration that CalculatorDispatcher 3, 4 and 6 read entries from: no file names an entry.
    single { ModuleConfig(emptyList<ConfigEntry>()) }
    // The backend's purchase API under DragState, the key that OfferRepository casts to StripeOffersApi (this replaces
    // StartModule's member-less DragState, which that cast would refuse).
    single<DragState> { ExternalPurchasesApi(get()) }
    // The user's font files (FontManager), looked up in the font importer's folders: files/fonts and, for large fonts,
    // its no-backup folder.
    single<FontFileResolver> {
        val fonts = get<FontImporter>()
        UserFontFileResolver(listOf(fonts.directories.directory, File((fonts.fontDirectoryStore.index as SearchIndex).directory, "no-backup")))
    }
    // The icon settings under the LauncherSettings key, which ThemeIconLoader casts to ReinitStateMachine (its icon
    // configuration, the icon renderer) and IconPackDownloadManager to IconSizeProvider; the database's LauncherSettings
    // that KoinInitializer files has no members and is neither.
    single<LauncherSettings> { ReinitStateMachine(get<IconLoader>(), get<IconSizeProvider>()) }
    // WidgetCreator's listener (ListSource, cast to LifecycleListener): no class overrides the onWidgetRejected it calls.
    single<ListSource> { object : ListSource, LifecycleListener {} }
    // The widget host's cell layout (WidgetHostManager, kept by a widget backup): no file sets insets or a gravity.
    single { LayoutStore() }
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
    // The dialogs' styled texts, which the container also hands out as a service (the section host's, DefinitionFactory
    // 28); nothing declared it.
    single { TextFormatter() }
    // The app's image loader (Coil's, the AppComponent that SingletonLookup builds once), which the section host and the
    // launcher factory take.
    single<ImageLoader> { SingletonLookup.getInstance(androidContext()) }
    // The start-up's theme loader (statics only), which the section host and the launcher factory take; nothing declared it.
    single { ThemeLoader() }
    // The widget host's callback holder (ServiceFactory2 21's ResultCallback): no file reads WidgetHostManager.callbackHolder
    // or calls a member of it, so a result handed to it goes nowhere.
    single<ResultCallback> {
        object : ResultCallback {
            override fun onResult(result: Any?) {}
        }
    }
    // The widget parameters under PaletteSource, the key WidgetCreator takes them from (ActionDispatcher6 19).
    single<PaletteSource> { get<WidgetParams>() }
    // The widget parameters from their parts, in constructor order (their widget key is a plain, member-less WidgetKey);
    // nothing declared them.
    single { WidgetParams(WidgetKey(), get(), get(), get(), get(), get()) }
    // The icon pack entry that ActionDispatcher6 18 (a first-commit definition factory) builds and no module files.
    single { ActionDispatcher6(18).dispatch(ComponentResolver(this), ResolverScope(it)) as IconPackEntry }
    // The column settings (IconPackDownloadManager's explanation video: its media sources over the context) under
    // SelectionStore, the key IconPackDownloadManager and WidgetCreator take them from; nothing declared them.
    single<SelectionStore> { ColumnSettings(MediaDataSources(androidContext()), get(), get(), get(), get()) }
    // Keys whose members no file calls (interfaces without members, only handed to constructors).
    single<SettingsChangeNotifier> { object : SettingsChangeNotifier {} }
    single<PackageEventSource> { object : PackageEventSource {} }
    single<PrefsSource> { object : PrefsSource {} }
    single<RequestErrorHandler> { object : RequestErrorHandler {} }
    single<CalendarSource> { object : CalendarSource {} }
    single<WorkDispatcher> { object : WorkDispatcher {} }
    single<ToggleSource> { object : ToggleSource {} }
    single<UsageDatabase> { object : UsageDatabase {} }
    single<SnapshotStore> { object : SnapshotStore {} }
    single<NotificationBadges> { object : NotificationBadges {} }
    single<WidgetStateStore> { object : WidgetStateStore {} }
    single<ChannelFactory> { object : ChannelFactory {} }
    single<xHQhTJmjAzjSkCSD> { object : xHQhTJmjAzjSkCSD {} }
    single<TileBinder> { object : TileBinder {} }
    single<RequestParams2> { object : RequestParams2 {} }
    single<ItemRenderer> { object : ItemRenderer {} }
    // Keys whose members no file calls and that the first commit's modules file with a definition kind that has no body
    // (ScopeKey 0, 8, 12, 13, 14): these definitions replace them.
    single<HomeScreen> { object : HomeScreen {} }
    single<BadgeFactory> { object : BadgeFactory {} }
    single<TextFactory> { object : TextFactory {} }
    single<ToastFactory> { object : ToastFactory {} }
    single<MenuFactory> { object : MenuFactory {} }
}
