package dralalio.launcher.core.startup

import android.content.SharedPreferences
import app.core.ActivityRegistry
import app.core.DockService
import app.core.FloatCallback
import app.core.LauncherPreferences
import app.core.LauncherReloader
import app.core.ThemeColors
import app.core.WallpaperEvents
import app.core.WallpaperEventsImpl
import dralalio.launcher.niagarald.LauncherEnvironment
import dralalio.launcher.theming.ThemeColorsImpl
import dralalio.launcher.ui.HomeActivity
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the theme editor (FragmentDependencyProvider), its global settings page (CaseLambda's last case) and the themes
 * screens take from the container and no first-commit module files.
 */
val themingJobsModule = module {
    // The dock is the launcher's layout (the editor casts it to FloatCallback to hear its callbacks).
    single<DockService> { get<FloatCallback>() }
    single<WallpaperEvents> { WallpaperEventsImpl() }
    // The theme colours that applying a theme stores (the editor casts them to ThemeColorsImpl).
    single<ThemeColors> { ThemeColorsImpl(get<SharedPreferences>()) }
    single { LauncherPreferences(get(), get(), get(), get(), get(), get(), get()) }
    // Reloading the home screen after a theme is applied: the live home screen starts again with the new theme.
    single<LauncherReloader> {
        object : LauncherReloader {
            override fun reload() {
                val home = synchronized(ActivityRegistry) {
                    ActivityRegistry.activities.mapNotNull { it.get() as? HomeActivity }.firstOrNull { !it.isFinishing }
                }
                home?.restartWithFade()
            }
        }
    }
    // The wallpaper collection's list, loaded once and kept while the program runs.
    single { dralalio.launcher.theming.wallpapers.WallpaperCollectionRepository() }
    // What the themes screen lists its themes with (ThemeFragmentFactory 10): the licence holder that decides whether a
    // theme's pro font is owned.
    factory { app.core.AboutFragment(get<app.core.LauncherSettingsHolder>()) }
    // The texts that offer Pro on the themes screen.
    single { app.core.UpsellTextStore(androidContext()) }
    // An app may always hide the status bar over its own window.
    single<LauncherEnvironment> {
        object : LauncherEnvironment {
            override fun statusBarInfo() = LauncherEnvironment.StatusBarInfo(true)
        }
    }
    // The font presenter (j3Module's, re-declared): its rate recorder is the rate prompt (SuspendRunner, a
    // DisplayMetricsProvider too), which the pro font's offer records a chance on (updateRatePromptProbability casts
    // it so); the container's DisplayMetricsProvider is the display's metrics.
    factory {
        dralalio.launcher.text.AppSettings(get(), androidContext(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<app.core.SuspendRunner>(), get(), get(), get(), get())
    }
    // The themes source that the no-themes page loads when the user comes back to it (LauncherActionCoroutine3 23):
    // the theme repository of the editor's themes.
    single<app.core.ThemeSource> { get<app.core.ThemeManager>() }
}
