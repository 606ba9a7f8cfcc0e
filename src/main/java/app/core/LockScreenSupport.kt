package app.core

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/*
 * What the lock screen action (LockScreenActionController) asks of the screen in front: whether it may go on,
 * the accessibility prompt, and the dialog of a service that stopped working.
 */

/**
 * Whether an action that may need a permission can go on. needsPrompt says whether the user must first be asked;
 * the action's own next step asks (the accessibility prompt, which leads to the system settings), so no dialog is
 * shown here and the answer is GRANTED either way (a guess: no file shows another prompt).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun AppScope.handleActionWithPermissions(needsPrompt: () -> Boolean): PermissionResult = PermissionResult.GRANTED

/** The help dialogs that the lock screen action may show. */
enum class HelpDialogType {
    LOCK_AUTOMATIC_FAILED,
}

/**
 * Asks the user to turn on the lock screen's accessibility service (SettingsDialogAction 3, over the container's lock
 * screen action): true when they agree to go to the settings.
 */
object AccessibilityPrompter {
    @Suppress("UNUSED_PARAMETER")
    suspend fun showPrompt(context: Context, scope: AppScope, featureScheduler: FeatureScheduler): Boolean {
        val controller = KoinJavaComponent.get<LockScreenActionController>(LockScreenActionController::class.java)
        return DialogDispatcher().awaitResult(SettingsDialogAction(controller, true, 3)).button == ButtonType.POSITIVE
    }
}

/** Dialogs of features whose system part stopped working. */
object DialogHelper {
    /** The helper a DialogOwner has while none is given (IndexedValueProvider 23): this one. */
    @JvmField
    val defaultInstance: DialogHelper = this

    /** Tells the user that a system service stopped working, with a button to the settings where it is fixed. */
    fun showBrokenDialog(context: Context, scope: AppScope, title: Int, text: Int, settingsIntent: () -> Intent) =
        showBrokenDialog(context, title, text) { host -> startActivitySafely(settingsIntent(), host, null) }

    /** The same dialog, whose change-settings button runs fix with the activity it shows in (RestartClickListener). */
    @JvmStatic
    fun showBrokenDialog(context: Context, title: Int, text: Int, fix: (Context) -> kotlin.Unit) {
        val host = ActivityTracker.INSTANCE.currentActivity ?: context
        AlertDialog.Builder(host)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(R.string.button_change_settings) { _, _ -> fix(host) }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}

/** Asks the system settings screen that intent opens to scroll to and highlight the entry named by key. */
fun highlightSettingsEntry(intent: Intent, key: String) {
    intent.putExtra(":settings:fragment_args_key", key)
    intent.putExtra(":settings:show_fragment_args", Bundle().apply { putString(":settings:fragment_args_key", key) })
}

/**
 * What a feature asks the screen in front to do for it (the lock screen action's help dialog). The first commit names
 * it DialogAction.Help, a name that its Java lambda class DialogAction holds (decision 12), so it goes by HelpAction.
 */
sealed class HelpAction {
    /** Shows the help dialog of type. */
    class ShowDialog(val type: HelpDialogType) : HelpAction()
}

/** Performs the action that action makes, with the activity in front, on the main thread. */
suspend fun AppScope.invokeAction(action: () -> HelpAction) {
    val made = action()
    withContext(Dispatchers.Main) {
        ActivityTracker.INSTANCE.currentActivity ?: return@withContext
        when (made) {
            is HelpAction.ShowDialog -> when (made.type) {
                // The shell's power key did not lock: locking with root needs root access (its dialog, with Help).
                HelpDialogType.LOCK_AUTOMATIC_FAILED -> DialogDispatcher().post(ActionHandler2(9))
            }
        }
    }
}
