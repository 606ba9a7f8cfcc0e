package dralalio.launcher.core.startup

import app.core.ShortcutRepositoryImpl
import org.koin.dsl.module

/** Definitions of the home part's jobs that the first commit's callers resolve and no module files. */
val homeJobsModule = module {
    // The pin request's screen resolves it (ComponentProvider 3) to save the pinned shortcut.
    single { ShortcutRepositoryImpl() }
}
