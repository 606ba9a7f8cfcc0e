package dralalio.launcher.core.startup

import app.core.ActivityIconSource
import app.core.ActivityLauncher
import app.core.AppSearchController
import app.core.BadgeSettings
import app.core.UserProfileService
import app.core.DatabaseExecutor
import app.core.DebouncerFactory
import app.core.DockSource
import app.core.IconPackStore
import app.core.IconWriter
import app.core.ImportController
import app.core.LauncherAppsWrapper
import app.core.LauncherModel
import app.core.LocaleSource
import app.core.LocaleStore
import app.core.OnboardingRepository
import app.core.PageHandlers
import app.core.ShortcutEntityFactoryProvider
import app.core.ShortcutFactory
import app.core.ShortcutLauncher
import app.core.ShortcutMatcher
import app.core.ThemeRegistry
import app.core.UserCache
import app.core.UserProfile
import app.core.xHQhTJmjAzjSkCSD
import dralalio.launcher.savesystem.Database
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The definitions that the search jobs need, loaded last: the keys that the shortcut manager's definition
 * (DefinitionFactory 23) resolves, each as the class that plays the manager's type under that key's name.
 */
val searchJobsModule = module {
    // The shortcut manager's (DefinitionFactory 23, made at the start by StartupInitializer): its database operations run through the app model's change set.
    single<xHQhTJmjAzjSkCSD> { DatabaseExecutor(get<AppSearchController>()) }
    // The Shortcut table's pages over the database (the first commit's PageHandlers key builds a TaskCallbackPair, which
    // keeps its own key).
    single { PageHandlers(get<Database>()) }
    single<LocaleSource> { get<ImportController>() }
    single<ThemeRegistry> { get<ImportController>() }
    single<DockSource> { get<OnboardingRepository>() as DockSource }
    single<IconPackStore> { get<ActivityLauncher>() as IconPackStore }
    single<BadgeSettings> { DebouncerFactory() }
    single<ShortcutLauncher> { get<ActivityIconSource>() as LauncherAppsWrapper }
    single { IconWriter(get<Database>().databaseHolder(), null, androidContext()) }
    single<ShortcutMatcher> { get<LauncherModel>() }
    single<LocaleStore> { get<LauncherModel>() }
    // The factory of Shortcut rows, for this user's profile.
    single<ShortcutEntityFactoryProvider> {
        val factory = ShortcutFactory(androidContext(), null, UserProfile().apply { serialNumber = (get<UserProfileService>() as UserCache).mySerialNumber })
        object : ShortcutEntityFactoryProvider {
            override fun get(): ShortcutFactory = factory
        }
    }
}
