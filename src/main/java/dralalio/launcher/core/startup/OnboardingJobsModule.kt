package dralalio.launcher.core.startup

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.core.ActionSink
import app.core.ActivityLauncher
import app.core.ActivityTracker
import app.core.ActivityResultDispatcher
import app.core.AppConfig
import app.core.ButtonType
import app.core.Clock2
import app.core.ConsentSettings
import app.core.DefaultLauncherHelper
import app.core.DefaultLauncherPrompt
import app.core.LauncherPromptManager
import app.core.PeriodicUploadScheduler
import app.core.WorkScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

/** Definitions that the onboarding, tips and prompt jobs need and no first-commit module files. */
val onboardingJobsModule = module {
    // The button that ScreenTracker injects into each action screen it opens (ActionScreen keeps it; no file reads it):
    // none is pressed when a screen opens, and no file shows another.
    single { ButtonType.NEUTRAL }
    // The upload scheduler that the prompt manager takes and casts to PeriodicUploadSchedulerImpl: the work scheduler
    // (ScopeKey 22), which implements it; no module filed it under this key.
    single<PeriodicUploadScheduler> { get<WorkScheduler>() }
    // The set-as-default prompt is an activity's ActionSink (ClickActionHandler2 0 takes it from the access-denied
    // screen's scope and casts it to DefaultLauncherPrompt). The container has no activity scopes (every scope is the
    // root), so it is the prompt of the activity in front, made when asked; with none in front, a member-less sink.
    factory<ActionSink> {
        val activity = ActivityTracker.currentActivity()
        if (activity is AppCompatActivity) DefaultLauncherPrompt(activity, activity.lifecycleScope, get(), get())
        else object : ActionSink {}
    }
}
