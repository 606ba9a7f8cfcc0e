package dralalio.launcher.core.startup

import app.core.AppCache
import app.core.AppConfig2
import app.core.IconLoader
import app.core.ListLoading
import app.core.CalendarTarget
import app.core.Clock2
import app.core.ColumnSettings
import app.core.ConsentSettingsImpl
import app.core.ComponentStore
import app.core.DataMarker
import app.core.DataSource
import app.core.DataStore
import app.core.Dispatcher
import app.core.GridStore
import app.core.ItemBundle
import app.core.MediaDataSources
import app.core.PackLoader
import app.core.PackLoaderImpl
import app.core.PermissionStore
import app.core.RateTrigger
import app.core.RateTriggerPolicy
import app.core.ScreenOrientation
import app.core.SelectionStore
import app.core.ServerCheckPolicyImpl
import app.core.PackageQuery
import app.core.BuiltinIconPack
import app.core.Stub
import app.core.StubImpl
import app.core.VotingRepository
import app.core.Subscribable
import app.core.SubscribableImpl
import app.core.SuspendRunner
import dralalio.launcher.categorization.CategoryStore
import dralalio.launcher.savesystem.Database
import app.core.CategoryStoreImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The definitions that the icon jobs (the icon sheet, icon packs, custom icons and their upload) need, loaded last:
 * chiefly the keys that the icon pack manager's definition (ActionDispatcher6 17) resolves, each as the class that
 * its cast names.
 */
val iconsJobsModule = module {
    // The icon assistant's settings (the manager casts its PackLoader to PackLoaderImpl) over the database's custom icon
    // store (the DatabaseHolder key is the shortcut loader, DependencyFactory 26) and the selected icon pack (the
    // Subscribable key, which the manager casts to SubscribableImpl).
    single<PackLoader> { PackLoaderImpl(get(), get<Database>().databaseHolder(), get<Subscribable>() as SubscribableImpl) }
    // The support sheet's default texts (the GridStore key, cast to StateHolder), which the app-icons sheet
    // (IconSectionBuilder) reads as the Anycons vote's store (a VotingLoader: the count of Anycons to vote on, the remote
    // settings): the vote's store, a StateHolder whose texts are unset.
    single<GridStore> { get<VotingRepository>() }
    // The source of the icon packs that the app-icons sheet lists (the Stub key, which the manager casts to StubImpl):
    // the generated Anycons packs (BuiltinIconPack, which the sheet keeps first), then the packages installed with an
    // appfilter.
    single<Stub> { StubImpl(get<PackageQuery>()).let { installed -> StubImpl { BuiltinIconPack.offered() + installed.iconPacks() } } }
    // The column settings (the preview video's player) under the ColumnSettings key, which the manager takes as its
    // ScreenNavigator, and the SelectionStore key, which it casts to ColumnSettings. Its clock goes to the video tile's
    // PlayerViewHolder, which takes it and never reads it; resolving the Clock2 key (the usage tracker, built from the
    // search screen, whose widget creator takes this SelectionStore) would close a cycle at the start, so none is.
    // Its player's settings are a ConsentSettingsImpl, which PlayerViewHolder casts them to (the ConsentSettings key is
    // the prompt manager), as the usage breaker's page hands one (TransitionController).
    single { MediaDataSources(androidContext()) }
    single { ColumnSettings(get(), get(), get(), object : Clock2 {}, ConsentSettingsImpl(false)) } bind SelectionStore::class
    // The categorization permission's store under the Dispatcher key (the manager casts it to PermissionStore).
    single<Dispatcher> { get<PermissionStore>() }
    // The icon pack server's check policy under the DataSource key (the manager casts it to ServerCheckPolicy).
    single<DataSource> { ServerCheckPolicyImpl() }
    // The categories store (WidgetActionHandler2 binds CategoryStoreImpl under it; that module is not loaded).
    single<CategoryStore> { CategoryStoreImpl(androidContext(), get()) }
    // What the widget coordinator (the StateHolder key, DependencyFactory 27) takes and nothing declared: the calendar
    // target and the screen orientation source, and the item bundle's data store and marker: keys whose members no file
    // calls.
    single<CalendarTarget> { object : CalendarTarget {} }
    single<ScreenOrientation> { object : ScreenOrientation {} }
    single<DataStore> { object : DataStore {} }
    single<DataMarker> { object : DataMarker {} }
    single { ItemBundle(get(), get(), get()) }
    // What the app drawer's rows draw their icons with (AppIconLoader.loadIcon): the icon renderer, the custom icon store
    // and the list's loading state (no file shows one: the list is not drawn before it has loaded).
    single { AppCache(get<IconLoader>(), get<Database>().databaseHolder(), ListLoading { false }) }
    // The screen events' holder, handed the app model that its package lookups read (AccessibilityNode.findEntry: the
    // icon apply's resolver, ThemeDetailFragment.applyIconPack).
    single { app.core.AccessibilityNode(app.core.ScreenEventReducer(get<app.core.CoroutineScope>())).also { it.database = get<app.core.AppSearchController>() } }
}
