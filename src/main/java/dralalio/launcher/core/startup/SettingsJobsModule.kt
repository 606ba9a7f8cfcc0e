package dralalio.launcher.core.startup

import app.core.AdvancedSettingsScreen
import app.core.AppLauncher
import android.content.SharedPreferences
import app.core.BackgroundTasks
import app.core.ChannelHolder
import app.core.ImportController
import app.core.LegacyMigrationPref
import app.core.NavigationHost
import app.core.PermissionKey
import app.core.SearchGesturePolicy
import app.core.SettingItem
import app.core.WebSearchSuggestions
import app.core.ClockSettings
import app.core.CommunityScreen
import app.core.ComponentResolver
import app.core.FeatureScheduler
import app.core.FeatureToggle
import app.core.HelpScreen
import app.core.HomeFeaturesScreen
import app.core.IconPackFragment
import app.core.LauncherPrefs
import app.core.LauncherSettingsHolder
import app.core.LauncherViewModel
import app.core.LockScreenActionController
import app.core.PageDeps
import app.core.ResolverScope
import app.core.ServiceFactory2
import app.core.LauncherModel
import app.core.MediaSectionHearingAids
import app.core.ScreenHost
import app.core.SearchScreen
import app.core.SectionScope
import app.core.SettingsController
import app.core.SettingsControllerImpl
import app.core.SettingsHolder
import app.core.SharedPreferenceStore
import app.core.SuspendRunner
import app.core.RateTrigger
import app.core.RateTriggerPolicy
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Definitions that the settings jobs (the settings pages, secret commands, the lock-screen action) need and no first-commit module files. */
val settingsJobsModule = module {
    // The settings activity's view model (ViewModelLambda's factory asks the root scope for it) and the settings tree's pages.
    viewModel { LauncherViewModel(androidApplication()) }
    single { SettingsHolder(get<HomeFeaturesScreen>(), app.core.ThemesScreen(androidContext()), get<HelpScreen>(), get<CommunityScreen>(), get<AdvancedSettingsScreen>(), null, null) }
    // The home screen's media section (its one widget section), which registers itself in the home layout that the
    // productivity page reads; nothing built it. It lists its widgets in the home destination that StartupInitializer made,
    // and its app source is the launcher model (it casts the source to it, as the usage breaker controller does).
    single { get<SearchScreen>().navigator }
    // Its work is the home's (its card asks for a permission and opens the section): on the main thread.
    single<SectionScope> { object : SectionScope, kotlinx.coroutines.CoroutineScope by kotlinx.coroutines.MainScope() {} }
    single {
        MediaSectionHearingAids(get(), get<LauncherModel>(), get(), get(), get(), androidContext(), get(), get(), get(), get(), get(), get(), get(),
            lazy { get<ScreenHost>() })
    }
    single {
        // The home's media section first: the page asks it whether it shows.
        get<MediaSectionHearingAids>()
        HomeFeaturesScreen(PageDeps(androidContext(), get(), get<LauncherSettingsHolder>()), get<LauncherPrefs>() as FeatureToggle,
            get(), get(), get(), get<LockScreenActionController>(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get())
    }
    single { HelpScreen(androidContext(), get(), get()) }
    single { CommunityScreen(androidContext(), get(), get(), get(), get(), get()) }
    single { AdvancedSettingsScreen(androidContext(), get(), get(), get(), get(), get(), get()) }
    // ServiceFactory2's lock-screen action (9) and preference store (its default case), which no first-commit module files.
    single { ServiceFactory2(9).create(ComponentResolver(this), ResolverScope(it)) as LockScreenActionController }
    single { ServiceFactory2(-1).create(ComponentResolver(this), ResolverScope(it)) as SharedPreferenceStore }
    // The settings as the secret commands drive them (SecretCommandHelper.settings); nothing implemented the type.
    single<SettingsController> { SettingsControllerImpl() }
    single<app.core.NightModeController> { app.core.AppCompatNightModeController() }
    // The usage data commands' wellbeing programme: the usage reporter, whose opt-in the privacy page's wellbeing row shows.
    single<app.core.WellbeingProgram> { get<app.core.UsageReporter>() }
    // The work profile commands' profiles: the container's user cache (filed as UserProfileService), which knows the work profile.
    single<app.core.ProfileManager> { get<app.core.UserProfileService>() as app.core.UserCache }
    // The flag commands' flags: the onboarding's flag store, the one with setFlag by those bits.
    single<app.core.DebugFlags> { get<app.core.OnboardingController>() }
    // The workaround command's lock screen helper: the lock action, whose preferences hold the workaround.
    single<app.core.LockScreenHelper> { get<LockScreenActionController>() }
    // The usage commands' usage access: the permission requester (filed as PermissionRequester2), which checks it.
    single<app.core.UsageAccess> { get<app.core.PermissionRequester2>() as app.core.PermissionRequester }
    // Keys whose members no file calls.
    single<AppLauncher> { object : AppLauncher {} }
    single<IconPackFragment> { object : IconPackFragment {} }
    single<ClockSettings> { object : ClockSettings {} }
    single<FeatureScheduler> { object : FeatureScheduler {} }
    // The search settings (the productivity page holds them; SearchSettingsAction builds their page): the web suggestions
    // and their engine preference, contact search (its preference, the permission requester), the Sesame import and the
    // search gesture's policy.
    single { WebSearchSuggestions(get(), get(), get()) }
    single {
        val prefs = get<SharedPreferences>()
        val engine = LegacyMigrationPref<Int>(prefs, "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1)
        val contactSearch = object : SettingItem() {
            override fun getKey() = "dralalio.launcher.key.ENABLE_CONTACT_SEARCH"
            override fun isEnabled() = prefs.getBoolean(key, false)
        }
        ChannelHolder(prefs, get(), get(), NavigationHost(engine, get(), get<WebSearchSuggestions>().engines), get(), contactSearch,
            get<PermissionKey>(), get<ImportController>(), get<BackgroundTasks>() as SearchGesturePolicy, get(), get())
    }
}
