package dralalio.launcher.core.startup

import app.core.Navigator
import app.core.ScreenTracker
import org.koin.dsl.module

/**
 * Definitions that the first commit's definition factories resolve and that no module files (issue 21): each key as
 * the class that its callers' casts name.
 */
val diJobsModule = module {
    // The screen host: ScreenTracker (TypeKey2 1, filed as BatchSettings) is the Navigator that the card presenter's
    // and the analytics consent's definitions take.
    single<Navigator> { get<ScreenTracker>() }
}
