package dralalio.launcher.core.startup

import app.core.BillingClientWrapper
import app.core.BillingConnection
import app.core.BillingLambda
import app.core.BillingRepository
import app.core.BillingRepositoryImpl
import app.core.BillingSettings
import app.core.ConfigHolder
import app.core.CredentialRequest
import app.core.HomeWidgetController
import app.core.NetworkMonitor
import app.core.NotificationStore
import app.core.AnalyticsSessionStore
import app.core.AnalyticsConsentTracker
import app.core.LaunchSource
import app.core.AccountProvider
import app.core.RewardApi
import app.core.WeatherSources
import app.core.WeatherStore
import app.core.AppListProvider
import app.core.CountryDetector
import app.core.MainDispatcher
import app.core.ClockSource
import app.core.AppInfoProvider
import app.core.BackgroundScope
import app.core.AppEntry
import app.core.AppUsageListener
import app.core.AppsChangeListener
import app.core.AppsListener
import app.core.BatchSource
import app.core.EventsListener
import app.core.LayerEventListener
import app.core.ListenerList
import app.core.ScreenMonitor
import app.core.ScreenState
import app.core.UsageBreaker
import app.core.UsageBreakerContext
import app.core.UsageChecker
import app.core.BreakerParams
import app.core.PreferenceHolder
import app.core.PurchaseScreenArgs
import app.core.PurchaseHelper
import app.core.PurchaseManager
import app.core.PurchaseManagerStandIn
import app.core.ResourceHelper
import app.core.IconSizeManager
import app.core.ItemList
import app.core.ItemListener
import app.core.Marker5
import app.core.LauncherModel
import app.core.ColorInfo
import app.core.ColorTask
import app.core.DrmSessionManager
import app.core.ItemParams
import app.core.ItemStore
import app.core.OnboardingStore
import app.core.RankingProvider
import app.core.LocationRepository
import app.core.ReorderBuffer
import app.core.ViewportState
import app.core.ItemStoreImpl
import app.core.Listener2
import app.core.ListenerRegistry2
import app.core.MainActivityHost
import app.core.Constants2
import app.core.DefaultRefreshService
import app.core.DiscoveryEntry
import app.core.DraftStore
import app.core.OnboardingEntry
import app.core.RefreshService
import app.core.TermsListener
import app.core.WellbeingMigrationEntry
import app.core.WorkScope
import app.core.ComponentResolver
import app.core.DefinitionFactory
import app.core.DeviceInfoProvider
import app.core.LauncherSettingsHolder
import app.core.OnboardingRepository
import app.core.ResolverScope
import app.core.ServiceFactory2
import app.core.ImportController
import app.core.StyleDefaults
import app.core.StyleDefaultsImpl
import app.core.SettingsStore
import app.core.ThemeSettingsStore
import app.core.ActionSink
import app.core.CalendarSettings
import app.core.CalendarSettingsImpl
import app.core.SettingsNavigator
import app.core.SettingsScreen2
import app.core.LauncherScope
import app.core.LazyValue
import app.core.Dispatcher
import app.core.ItemAdapter
import app.core.ScopeHolder
import app.core.ScreenNavigator
import app.core.ShareTarget
import dralalio.launcher.text.FontLoader
import dralalio.launcher.text.LabelFormatter
import app.core.UsageEventListener
import app.core.PermissionKey
import app.core.PermissionRequester2
import app.core.UsageBreakerNotifier2
import app.core.UsageBreakerNotifier
import app.core.TileBinder
import app.core.RequestParams2
import app.core.xHQhTJmjAzjSkCSD
import app.core.ImageLoader
import app.core.ThemeLoader
import app.core.LayoutStore
import app.core.PaletteSource
import app.core.WidgetParams
import app.core.WidgetKey
import app.core.IconPackEntry
import app.core.IconBadging
import app.core.IconLoader
import app.core.Stub
import app.core.PaletteStore
import app.core.WallpaperMarker
import app.core.RequestErrorHandler
import app.core.StateSource
import app.core.ActionDispatcher6
import app.core.SelectionStore
import app.core.ResultCallback
import app.core.ListSource
import app.core.LifecycleListener
import app.core.TextFormatter
import app.core.ActivityDatabase
import app.core.ActionDispatcher7
import app.core.SelectableItem
import app.core.DialogStyle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.core.UserProfileService
import app.core.UserCache
import app.core.EventBus
import app.core.TimeTextFormatter
import app.core.AppDependencies
import app.core.ColorDefaults
import app.core.ExecutorProvider
import app.core.WallpaperFileStore
import app.core.BackgroundTasks
import app.core.SearchGesturePolicy
import app.core.PurchaseItem
import app.core.DialogDispatcher
import app.core.DialogPresenter
import app.core.PackCache
import app.core.Toaster
import app.core.ScreenHost
import app.core.Router
import app.core.ScreenCallbacks
import app.core.SearchOptions
import app.core.SearchScreen
import app.core.SearchTransitions
import app.core.ThemeDetailFragment
import app.core.ThemeEditor
import app.core.TransitionArgs
import android.os.PowerManager
import android.util.SparseArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import dralalio.launcher.niagarald.ProStatusProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import dralalio.launcher.savesystem.Database
import android.location.Location

/**
 * The start's own definitions: what StartupInitializer resolves on its way to the home screen (the search screen,
 * its parts, the navigator's colour task and the theme editor) and no first-commit module declares. KoinInitializer
 * loads this module with the others.
 */
val startModule = module {
    // The app drawer's parts: DefinitionFactory 2, a first-commit definition that no first-commit module loads.
    single { DefinitionFactory(2).invoke(ComponentResolver(this), ResolverScope(it)) as ThemeDetailFragment }
    // The screens' host: the app's context and preferences, as CreditsScreen makes its own.
    single {
        val resolver = this
        ScreenHost().apply {
            context = androidContext()
            preferences = get()
            // What its screens run in and show: the home screen's scope, the launcher model's lists, the layout holder
            // (its margins), the dispatcher that each destination hands itself to as it is detached, and the search
            // screen and its adapter, looked up when first read (they are built from the screens' host).
            scope = get<LauncherScope>()
            registry = get()
            host = get()
            dispatcher = Dispatcher(get(), get())
            lazyConfig = LazyValue<Any?> { resolver.get<SearchScreen>() }
            lazyHostState = LazyValue<Any?> { resolver.get<ItemAdapter>() }
        }
    }
    // The launcher state that the app list asks (the licence state, unpaid until the store reports a purchase).
    // The billing stand-in: nothing is bought until a test's own call reports a purchase.
    single { BillingRepositoryImpl() } binds arrayOf(BillingRepository::class, ProStatusProvider::class)
    // The purchase state holder's stand-in: unpaid, over the billing stand-in's store purchases (none).
    single<PurchaseManager> { PurchaseManagerStandIn(get<BillingRepositoryImpl>()) }
    single { PurchaseHelper(androidContext(), get()) }
    // Its connection to the store (never ready here), checked in the background scope.
    single {
        BillingConnection(BillingClientWrapper(), object : WorkScope, CoroutineScope by get<BackgroundScope>() {}, BillingLambda())
    }
    single<LauncherSettingsHolder> { DeviceInfoProvider(androidContext(), get()) } binds
        arrayOf(OnboardingRepository::class, ClockSource::class)
    // The search's own destination is built from the screen host; the other dependencies are read by no file.
    single { SearchTransitions(get(), null, null, null, null, null) }
    single { ScreenCallbacks(get(), null, null, null, null, null, null, null, null) }
    single { Router(get<app.core.LauncherModel>(), get(), get(), app.core.PrivateSpaceTarget(get())) }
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
    single { OnboardingEntry(get()) }
    single { DiscoveryEntry(get()) }
    single { TermsListener(get()) }
    // The app items' parts, as AppRepository makes its own: the settings, the profiles service (the user cache, filed under
    // UserProfileService by ActionHandler2 10) and the database, which every item reads (AppEntry; the widget store's widgets too).
    single { ItemParams(androidContext(), get(), get<app.core.LauncherSettings>(), get(), get<app.core.UserProfileService>(), get<dralalio.launcher.savesystem.Database>()) }
    // The item store (LauncherModel's, WidgetHostManager's): the widgets' rows of the launcher's database. Its insert
    // handler (OpcodeTask 17) is run by no file, so none is given.
    single<ItemStore> { ItemStoreImpl(null, get<Database>(), get()) }
    // What shows the purchase side's sheets and dialogs: the app's dialog dispatcher, on the activity in front.
    single<DialogPresenter> { DialogDispatcher() }
    // StyleDefaults: its one instance. The theme's settings store. The screens' host key at the root, which the private
    // space's controller and the theme module hold and whose members no file calls there (an activity's scope hands
    // out its own host under it).
    single<StyleDefaults> { StyleDefaultsImpl.INSTANCE }
    single<SettingsStore> { ThemeSettingsStore() }
    // The billing adapter key that ProPurchaseController takes, whose members no file calls.
    single<PurchaseItem> { object : PurchaseItem {} }
    // Keys whose members no file calls: the purchase controller's default colours, the import controller's executor
    // provider and the wallpaper loader's file store.
    single<ColorDefaults> { object : ColorDefaults {} }
    single<ExecutorProvider> { object : ExecutorProvider {} }
    single<WallpaperFileStore> { object : WallpaperFileStore {} }
    // The permission checks that the screens take: the permission requester, which is both (PermissionRequester).
    single<PermissionKey> { get<PermissionRequester2>() as PermissionKey }
    // The usage breaker's banner offer (a first-commit class that no definition builds), over the app's event bus.
    single { UsageBreakerNotifier(get(), get(), get(), get(), get(), get<EventBus>()) }
    // The usage breaker's notification (a first-commit class that no definition builds), from its parts; its user
    // cache is the one filed under UserProfileService (ActionHandler2), its time formatter the TimeTextFormatter that it casts to;
    // its notification callback, which no file reads, is none.
    single {
        UsageBreakerNotifier2(androidContext(), get(), get(), get<TimeTextFormatter>(), get(), get(), get<UserProfileService>() as UserCache, get(),
            null, get())
    }
    // The launcher's entries and the picker's selection, which asks before it adds an entry: a dialog with the
    // entry's title, okay and cancel, on the activity in front.
    single {
        val dialogs = DialogDispatcher()
        ActivityDatabase(object : ActivityDatabase.SelectionConfirmer {
            override val host: ActionDispatcher7 = dialogs
            override fun confirmSelection(item: SelectableItem, continuation: Continuation<*>): Any? {
                val ask: suspend () -> Any? = { dialogs.showDialog(DialogStyle.DEFAULT) { item.title } }
                @Suppress("UNCHECKED_CAST")
                return ask.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
            }
        })
    }
    // The dialogs' styled texts, which the container hands out as a service too.
    single { TextFormatter() }
    // The section host's parts: its tile binder, request parameters and icon settings keys, whose members no file
    // calls; the app's image loader (Coil's, under the name the definitions resolve); the start-up step holder.
    single<TileBinder> { object : TileBinder {} }
    single<RequestParams2> { object : RequestParams2 {} }
    single<xHQhTJmjAzjSkCSD> { object : xHQhTJmjAzjSkCSD {} }
    single<ImageLoader> {
        object : ImageLoader, coil3.ImageLoader by coil3.ImageLoader.Builder(androidContext()).build() {}
    }
    single { ThemeLoader() }
    // The home screen's widget layout (the widget host's): no insets, no gravity until a layout sets them.
    single { LayoutStore() }
    // The widget host's result callback and the widget creator's listener of rejected widgets (the ListSource key):
    // no file shows who is told of either, so nobody is (a rejection does nothing, LifecycleListener's default).
    single<ResultCallback> { ResultCallback { } }
    single<ListSource> { object : ListSource, LifecycleListener {} }
    // The widget creator's parts (a first-commit class that no definition builds), under the key it is taken by.
    // Its provider is the database's store of custom icon records (the DatabaseHolder key is the shortcut loader,
    // DatabaseMigration2's), its icon pack service ActionDispatcher6 18's, its widget key a plain one.
    single<PaletteSource> { WidgetParams(WidgetKey(), get(), get<Database>().databaseHolder(), get(), get(), get()) }
    single { ActionDispatcher6(18).dispatch(ComponentResolver(this), ResolverScope(it)) as IconPackEntry }
    // The icon configuration: the icon renderer (IconLoader, the root module's), which its readers cast it back to.
    single<IconBadging> { get<IconLoader>() }
    // Marker keys whose members no file calls: the icon pack service's Stub and palette store; the home controller's
    // wallpaper marker and its host's request error handler.
    single<Stub> { object : Stub {} }
    single<PaletteStore> { object : PaletteStore {} }
    single<WallpaperMarker> { object : WallpaperMarker {} }
    single<RequestErrorHandler> { object : RequestErrorHandler {} }
    // The home controller's state source; no file calls its transform, which hands the value on as it is.
    single<StateSource> { StateSource { it } }
    // The home widget's bundle of references (a first-commit class that no definition builds), in constructor order.
    single { AppDependencies(get(), androidContext(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The font service's loading side: the font service (LabelFormatter, the theming module's).
    single<FontLoader> { get<LabelFormatter>() }
    // The home screen's scope (the calendar line's task scope too), on the main thread with a supervisor job.
    single<LauncherScope> { object : LauncherScope, CoroutineScope by MainScope() {} }
    // The rate prompter that the home and settings screens take (SuspendRunner): its draw and delay as their own defaults
    // say, the remote configuration, the review consent and the clock of the install's age, in the home screen's scope.
    // It is also the ComponentStore key, which the icon pack manager casts to SuspendRunner.
    single { app.core.SuspendRunner(app.core.RateTrigger(), app.core.RateTriggerPolicy(), androidContext(), get(), get(), get(), get<LauncherScope>(), get()) } bind app.core.ComponentStore::class
    // The analytics dependency that SettingsActivity and RetentionEventsWorker take: no file calls a member of it.
    single<dralalio.launcher.analytics.LazyDependency> { object : dralalio.launcher.analytics.LazyDependency {} }
    // The calendar widget's surroundings, which the settings name ShareTarget: the home screen's scope, the onboarding
    // controller and the permission requester that it asks, and the batch settings.
    single { ScopeHolder(get<LauncherScope>(), get<ScreenNavigator>(), get<PermissionRequester2>(), get(), get<app.core.ClipboardStore>()) } binds
        arrayOf(ShareTarget::class)
    // The home screen clock's showcase settings, and the settings screen that its calendar line opens (the container's,
    // looked up when asked for).
    single<CalendarSettings> { CalendarSettingsImpl() }
    single<SettingsNavigator> {
        val scope = this
        object : SettingsNavigator {
            override fun getSettingsScreen(): SettingsScreen2 = scope.get()
        }
    }
    // The search gesture's policy, under the container's type for it (the import controller's and the changelog's). It
    // keeps no clock, so none is given: the Clock2 key is the usage tracker, which is built from the search screen,
    // which is built from the import controller, which takes this policy.
    single<BackgroundTasks> { SearchGesturePolicy(get(), get(), get(), null) }
    // The import controller that ServiceFactory2 20 builds, filed under the PackCache key that the private space's
    // controller resolves as its Toaster and ShortcutLaunchItem casts back to the ImportController.
    single { ServiceFactory2(20).create(ComponentResolver(this), ResolverScope(it)) as ImportController } binds
        arrayOf(PackCache::class, Toaster::class)
    // The launcher-apps wrapper's viewport state and reorder buffer, keys whose members no file calls.
    single<ViewportState> { object : ViewportState {} }
    single<ReorderBuffer> { object : ReorderBuffer {} }
    // What the onboarding keeps in the preferences, over the container's preferences and JSON codec (as
    // StartupController makes its own).
    single { OnboardingStore(get(), get()) }
    // The weather's location source (WeatherManager). The client that it is handed is Play services' fused location
    // client, a stand-in that never connects; the device's own location service answers instead (LocationRepository:
    // the newest location that an enabled provider last knew, NoLocationException when there is none or access is
    // denied).
    single<RankingProvider> {
        val locations = LocationRepository(androidContext())
        object : RankingProvider {
            override suspend fun lastKnownLocation(client: Any): Location = locations.newestKnownLocation()
            override suspend fun currentLocation(client: Any, precise: Boolean): Location = locations.newestKnownLocation()
        }
    }
    single<AppInfoProvider> { object : AppInfoProvider {} }
    single<Listener2> { object : Listener2 {} }
    // The home widgets' host parts (WidgetHostManager's and its backup's): a listening count, the scope its start and
    // stop calls run in, its listeners, not yet listening, no views, nothing to run after a restore, the preferences.
    single {
        MainActivityHost(ColorInfo(9), object : DrmSessionManager, CoroutineScope by get<BackgroundScope>() {},
            ListenerRegistry2(), false, SparseArray<Any>(), null, get())
    }
    // The app lists' source: the launcher model's lists (an AppListHolder), reached when first read, since the model
    // is built from parts that take this source.
    single<BatchSource> {
        val model = lazy { get<LauncherModel>() }
        object : BatchSource {
            override fun getAppList(): ItemList = model.value.getAppList()
            override fun getFavorite(): ItemList = model.value.getFavorite()
            override fun register(listener: ItemListener) = model.value.register(listener)
        }
    }
    // The item cache key that the app items and AppRepository are built with: the icon size manager, its one class.
    single<Marker5> { get<IconSizeManager>() }
    // What the usage breaker's tracker follows, which no file builds: the screen's state as the power service tells it
    // (the launcher's session follows the same screen), the watched apps (none until the breaker's settings name
    // some), the breaker itself and the layer events' listeners.
    single<ScreenMonitor> {
        val power = androidContext().getSystemService(PowerManager::class.java)
        object : ScreenMonitor {
            override val state get() = if (power.isInteractive) ScreenState.ON else ScreenState.OFF
            override val listeners = ListenerList<AppUsageListener>()
        }
    }
    single<UsageBreakerContext> { object : UsageBreakerContext { override val session: ScreenMonitor = get() } }
    single<AppsListener> {
        object : AppsListener {
            private val changeListeners = ListenerList<AppsChangeListener>()
            override val list = emptyList<AppEntry>()
            override fun addListener(listener: AppsChangeListener) { changeListeners.add(listener) }
            override fun removeListener(listener: AppsChangeListener) { changeListeners.remove(listener) }
        }
    }
    single<UsageChecker> { UsageBreaker(get(), get(), get()) } binds arrayOf(UsageEventListener::class)
    single<EventsListener> { object : EventsListener { override val listeners = ListenerList<LayerEventListener>() } }
    // What the usage breaker's tracker is made with (BreakerParams, in its constructor's order).
    single { BreakerParams(get(), get(), get(), get(), get(), get(), get()) }
    // Keys that the definitions resolve and no file calls a member of.
    single<ResourceHelper> { object : ResourceHelper {} }
    single<WeatherStore> { object : WeatherStore {} }
    single<MainDispatcher> { object : MainDispatcher {} }
    single<PreferenceHolder> { object : PreferenceHolder {} }
    // What the purchase screen opens with: the remote configuration, no discount on offer.
    single { PurchaseScreenArgs(get(), false) }
    // What the search screen's navigator is built from: the app's preferences (it reads no other part).
    single { ColorTask().apply { preferences = get() } }
    // The stores that the Pro state tracker is made with (no file reads them; guesses by the names that
    // ProPurchaseController gives its own parts): the billing stand-in's purchases and products (none, unpaid), the
    // offers (its offerStoreRef) and rewards (its rewardSourceRef), the account, the preferences, the analytics
    // session and the notifications.
    single {
        BillingSettings(get<BillingRepositoryImpl>(), get<PurchaseHelper>(), get<RewardApi>(), get<MainDispatcher>(),
            get<AccountProvider>(), get<android.content.SharedPreferences>(), get<AnalyticsSessionStore>(),
            get<NotificationStore>())
    }
    // The purchase verifier: the licence server is not rebuilt, so every verification is refused.
    single { CredentialRequest(get(), get<NetworkMonitor>()) }
    // The home widget's controller (the battery monitor's and the launcher's), from its parts.
    single { HomeWidgetController(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The backend's licence-extension rewards (ProPurchaseController's offer store): the store's purchases are the
    // purchase state holder's stand-in (unpaid, none), the account is the launcher's account.
    single { RewardApi(androidContext(), get(), get(), get<PurchaseManager>(), get()) }
    // What the home screen's weather is made with, in WeatherManager's order (HomeWidgetController hands it on).
    single { WeatherSources(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The country detector, which the definitions resolve as the AppListProvider (the usage report and the region lookup
    // cast that service back to CountryDetector, its one class); no module declared it.
    single { CountryDetector(get(), androidContext(), get(), get()) } bind AppListProvider::class
    // The holder that ConfigStore keeps and no file reads: the kind that holds nothing (3).
    single { ConfigHolder(3) }
    // ScopeKey 25, the start-up module's AnalyticsConsentTracker, which it also files as the LaunchSource: no file shows
    // its body or calls a member of the tracker; its callers (WallpaperController, ActionController, LauncherController)
    // launch their flows in it, so it is a plain scope on the main thread whose failing children don't cancel the
    // others (a guess).
    single { ConsentScope() } binds arrayOf(AnalyticsConsentTracker::class, LaunchSource::class)
}

/** The start-up module's analytics consent tracker, as its callers use it: the scope they launch in. */
private class ConsentScope : AnalyticsConsentTracker, LaunchSource, CoroutineScope by MainScope()
