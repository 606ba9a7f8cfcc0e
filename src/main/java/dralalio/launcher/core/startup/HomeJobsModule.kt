package dralalio.launcher.core.startup

import app.core.DefaultIconFactory
import app.core.IconDrawer
import app.core.Presenter2
import app.core.ShortcutRepositoryImpl
import org.koin.dsl.module

/** Definitions of the home part's jobs that the first commit's callers resolve and no module files. */
val homeJobsModule = module {
    // The pin request's screen resolves it (ComponentProvider 3) to save the pinned shortcut.
    single { ShortcutRepositoryImpl() }
    // The home list's alphabet bar (SectionScrollbar, built by HomeActivity) is handed the icon drawer it listens to.
    single<IconDrawer> { DefaultIconFactory() }
    // ... and the gesture settings that its double tap reads (TapDetector casts them to GestureSettingsImpl): the
    // lock action's, since a double tap on home locks the screen when "Double-tap to lock" is on.
    single<Presenter2> { get<app.core.LockScreenActionController>() }
}
