package dralalio.launcher.core.startup

import app.core.AnalyticsEvent
import app.core.DrmInit
import app.core.Navigator
import app.core.Releaser
import app.core.ScreenTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import org.koin.dsl.module

/**
 * Definitions that the first commit's definition factories resolve and that no module files (issue 21): each key as
 * the class that its callers' casts name.
 */
val diJobsModule = module {
    // The screen host: ScreenTracker (TypeKey2 1, filed as BatchSettings) is the Navigator that the card presenter's
    // and the analytics consent's definitions take.
    single<Navigator> { get<ScreenTracker>() }
    // The background task executor that the constraint trackers (BindingFactory 17's ViewModelHolder: ResourceLoader,
    // AccountLinker) report on, and whose executor CrashlyticsHolder.dispatchEvent casts to Releaser: tasks run one
    // at a time, in order, on the app's IO threads.
    single { DrmInit(Releaser(Dispatchers.IO.asExecutor())) }
    // The analytics (TypeKey2 9 has no body): the one AnalyticsEvent that the code hands around as the analytics
    // receiver (Analytics2.track(AnalyticsEvent.Companion, ...)).
    single { AnalyticsEvent.Companion }
}
