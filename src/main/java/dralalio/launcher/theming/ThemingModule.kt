package dralalio.launcher.theming

import android.content.Context
import app.core.AppScope
import app.core.FontSettings
import app.core.SuspendLambdaBase
import app.core.TaskScope
import app.core.ThemeTarget
import dralalio.launcher.text.LabelFormatter
import dralalio.launcher.theming.wallpaper.management.UserWallpaperManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The app's theme in the container: one ThemeHost, looked up as ThemeTarget (ActivityBase's app
 * component), as ThemeManager (the wallpaper screen) and as itself, over the app's preferences
 * file and a main-thread scope of its own; and the font service, one LabelFormatter, looked up as
 * app.core.FontSettings, over the same preferences file; and what the theme editor's view model takes.
 */
val themingModule = module {
    single {
        val context = androidContext()
        val scope = SuspendLambdaBase.ScopeAdapter.of(CoroutineScope(SupervisorJob() + Dispatchers.Main)) as TaskScope
        ThemeHost(context, context.getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE), scope)
    }
    single<ThemeTarget> { get<ThemeHost>() }
    single<ThemeManager> { get<ThemeHost>() }
    single {
        val context = androidContext()
        val scope = SuspendLambdaBase.ScopeAdapter.of(CoroutineScope(SupervisorJob() + Dispatchers.Default)) as AppScope
        LabelFormatter(scope, context, context.getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE))
    }
    single<FontSettings> { get<LabelFormatter>() }
    // The theme editor's view model (WallpaperViewModel): its themes, the factory of its draft, the
    // user wallpapers folder and the manager that sets a user wallpaper.
    single { app.core.ThemeManager() }
    single { app.core.ThemeFactory() }
    single { app.core.SuggestionEngine(androidContext()) }
    single { UserWallpaperManager(androidContext(), get()) }
    // Its injected services that no first-commit module defines (AnalyticsTracker and BatchSettings
    // are ModuleRegistry's and ActionHandler2's; LauncherPreferences is still left out): the error
    // reporter; and the font folders (SearchIndex) that FontImporter, LabelFormatter
    // and the backup take.
    single { app.core.ErrorReporter(androidContext()) }
    single { app.core.SearchIndex(androidContext()) }
}
