package dralalio.launcher.core.startup

import app.core.AppUsageRefresher
import app.core.Clock
import app.core.CoroutineScope2
import app.core.TaskScope
import app.core.UsageConfig
import org.koin.dsl.module

/** Definitions of the app options' and organisation's jobs that the first commit's callers need and no module files. */
val optionsJobsModule = module {
    // What each most-used ranking is built from (AppUsageRefresher.scheduleRefresh): the app scope, the app model, the
    // database, the preferences and the launcher model that takes the ranking.
    single { UsageConfig(get<CoroutineScope2>() as TaskScope, get(), get(), get(), get()) }
    // The most-used refresher (the home screen makes it) hears the home screen's resume and the model's changes from
    // its creation; it reads nothing of its clock.
    single { AppUsageRefresher(get(), get(), get(), get(), get(), object : Clock {}) }
}
