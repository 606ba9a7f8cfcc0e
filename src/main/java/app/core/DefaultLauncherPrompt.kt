package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The set-as-default prompt of one activity, handed out as its [ActionSink]: whether this app is the
 * default home app, and the system's home settings, where the user picks the home app. Its jobs run
 * in [scope]; [remoteFlags] holds the remote switches of its dialogs.
 */
class DefaultLauncherPrompt(
    val activity: Activity,
    @JvmField val scope: CoroutineScope,
    val remoteFlags: AppConfig2,
    private val launcherHelper: DefaultLauncherHelper,
) : ActionSink {

    /** Whether this app is the default home app now. */
    suspend fun getDefaultLauncherState(): Boolean = launcherHelper.isDralalioDefaultLauncher()

    /**
     * Opens the system's home settings from [context] (the activity when null); with [skipIfDefault],
     * only while this app is not the default home app. True when the settings were opened.
     */
    suspend fun openHomeSettings(context: Context?, skipIfDefault: Boolean): Boolean {
        if (skipIfDefault && getDefaultLauncherState()) return false
        val from = context ?: activity
        val intent = Intent(Settings.ACTION_HOME_SETTINGS)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
        return true
    }

    /** Asks the user to pick this app as the home app (the system's home settings) while it is not the default; true when asked. */
    suspend fun promptIfNotDefault(): Boolean = openHomeSettings(null, true)

    /** [promptIfNotDefault] under the name that the onboarding steps use. */
    suspend fun promptIfNeeded(): Boolean = promptIfNotDefault()

    /** Opens this app's store page (play_store_link), where the update prompts and banners send the user, from [view]. */
    fun openDownloadLink(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.play_store_link)))
        AppUtils.startActivitySafely(intent, activity, view)
    }

    /** [promptIfNeeded] for the frames that pass their continuation (BackgroundTaskLambda). */
    @JvmName("promptIfNeededFrame")
    fun promptIfNeeded(continuation: Continuation<*>): Any? = callSuspending(continuation) { promptIfNotDefault() }

    /** The set-as-default dialog (the onboarding step shows it while this app is not the default): the system's home settings. */
    fun showDialog(skipIfDefault: Boolean, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { openHomeSettings(null, skipIfDefault) }
}
