package dralalio.launcher.core.startup

import android.content.SharedPreferences
import app.core.AppSearchController
import app.core.LauncherModel
import app.core.SmartSortList
import org.koin.dsl.module

/** Definitions of the home part's sorting jobs that the first commit's classes need and no module files. */
val homesortJobsModule = module {
    // The drawer's app list (type 9, which AppDrawerScreen follows): the model's, over the app model's catalog, in the
    // order that the smart sort setting picks (SmartSortList's constructor names these three).
    single { SmartSortList(get<LauncherModel>(), get<AppSearchController>(), get<SharedPreferences>()) }
}
