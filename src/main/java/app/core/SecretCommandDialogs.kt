package app.core

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import dralalio.launcher.R
import dralalio.launcher.secretcmd.SecretCommandException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The dialogs of the secret commands (SecretCommandHelper) and how their host shows them: each dialog is made
 * for the activity in front, and the host keeps it (DialogHost.dialog, hasDialog) while it is up.
 */

/** The activity that a dialog of the host is shown in: the one in front. */
private fun dialogContext(): Context =
    ActivityTracker.INSTANCE.currentActivity ?: throw IllegalStateException("No activity to show the dialog in")

/** Shows the dialog that factory makes for the activity in front; the host holds it until it is dismissed. */
fun DialogHost.showDialog(factory: (Context) -> Dialog) {
    val dialog = factory(dialogContext())
    this.dialog = dialog
    hasDialog = true
    dialog.setOnDismissListener {
        if (this.dialog === dialog) {
            this.dialog = null
            hasDialog = false
        }
    }
    dialog.show()
}

/** Shows the dialog that factory makes and waits for its result (its default when it is dismissed without one). */
suspend fun <T> DialogHost.showForResult(factory: (Context) -> ResultDialog<T>): T =
    suspendCancellableCoroutine { continuation ->
        showDialog { context ->
            factory(context).also { dialog ->
                dialog.onResult = { if (continuation.isActive) continuation.resume(it) }
                continuation.invokeOnCancellation { dialog.dismiss() }
            }
        }
    }

/** Shows a sheet that a SheetProvider made; a sheet here is a dialog. */
fun DialogHost.showSheet(sheet: Any) {
    showDialog { sheet as Dialog }
}

/** The host bound in the DI container, which also shows the commands' custom dialogs (their own content views). */
open class DialogHostImpl : DialogHost(), RemoteIconPackDownloader, kotlinx.coroutines.CoroutineScope by kotlinx.coroutines.MainScope() {
    fun showCustom(factory: (Context) -> Dialog) = showDialog(factory)

    /** As a screen, the host gives the dialog that it shows. */
    override suspend fun resolve(ba: BaseActivity?): Any? = dialog
}

/** A dialog that ends with a result: the one its buttons give, or defaultResult when it is dismissed without one. */
abstract class ResultDialog<T>(context: Context, private val defaultResult: T) : AlertDialog(context) {
    var onResult: ((T) -> kotlin.Unit)? = null
    private var delivered = false

    init {
        setOnDismissListener { deliver(defaultResult) }
    }

    /** Hands result on (once) and closes the dialog. */
    fun finish(result: T) {
        deliver(result)
        dismiss()
    }

    private fun deliver(result: T) {
        if (!delivered) {
            delivered = true
            onResult?.invoke(result)
        }
    }

    override fun setOnDismissListener(listener: android.content.DialogInterface.OnDismissListener?) {
        super.setOnDismissListener { dialog ->
            listener?.onDismiss(dialog)
            deliver(defaultResult)
        }
    }
}

/**
 * A title and a text, as the debug copy dialog (DialogContinuation 24, buildCopyDialog) fills it: Copy copies the text
 * to the clipboard (with the copied note) and Cancel closes it; a dialog that only tells something (copyable false) is
 * closed with Okay.
 */
open class TextDialog(context: Context, title: CharSequence?, text: CharSequence?, copyable: Boolean = true) :
    AlertDialog(context) {
    init {
        if (copyable) {
            DialogDispatcher().fill(this, DialogContinuation(24, title, text))
        } else {
            if (title != null) setTitle(title)
            setMessage(text)
            setButton(BUTTON_POSITIVE, context.getText(R.string.button_okay)) { _, _ -> }
        }
    }
}

/** A message from the string resources. */
class MessageDialog(context: Context, messageRes: Int) : TextDialog(context, null, context.getText(messageRes), false)

/** A command that failed: its message. */
class ErrorDialog(context: Context, error: SecretCommandException) :
    TextDialog(context, context.getText(R.string.error_unknown), error.message ?: error.toString(), false)

/** A name that no command has. */
class UnknownCommandDialog(context: Context, command: String) :
    TextDialog(context, context.getText(R.string.error_unknown), "Unknown command: $command", false)

/** The device has no vibrator to test. */
class NoVibratorDialog(context: Context) :
    TextDialog(context, "Vibration Test", "This device has no vibrator.", false)

/** Tries the vibrator: each press of its button vibrates once; the dialog stays up until it is closed. */
class VibrationTestDialog(context: Context, private val vibrator: Vibrator) : AlertDialog(context) {
    init {
        setTitle("Vibration Test")
        setMessage(if (vibrator.hasAmplitudeControl()) "Amplitude control: yes" else "Amplitude control: no")
        setButton(BUTTON_POSITIVE, "Vibrate") { _, _ -> }
        setButton(BUTTON_NEGATIVE, context.getText(R.string.button_okay)) { _, _ -> }
        setOnShowListener {
            getButton(BUTTON_POSITIVE).setOnClickListener { vibrate() }
        }
    }

    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(100L)
        }
    }
}

/** Offers the "what's new" screen of this version. */
class WhatsNewListDialog(context: Context, whatsNewManager: WhatsNewManager) : AlertDialog(context) {
    init {
        setTitle("What's New")
        setButton(BUTTON_POSITIVE, "Show") { _, _ -> whatsNewManager.show(true) }
        setButton(BUTTON_NEGATIVE, context.getText(R.string.button_cancel)) { _, _ -> }
    }
}

/** The device, as the device info command shows it. */
fun DebugInfoReporter.createDeviceInfoDialog(context: Context): Dialog = TextDialog(
    context, "Device Info",
    "Manufacturer: ${Build.MANUFACTURER}\nModel: ${Build.MODEL}\nDevice: ${Build.DEVICE}\n" +
        "Android: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
)

/** The app, as the app info command shows it. */
fun DebugInfoReporter.createAppInfoDialog(context: Context): Dialog {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    return TextDialog(
        context, "App Info",
        "Package: ${context.packageName}\nVersion: ${info.versionName}\nFirst install: ${info.firstInstallTime}\n" +
            "Last update: ${info.lastUpdateTime}",
    )
}

/** The screen, as the screen info command shows it. */
fun DebugInfoReporter.createScreenInfoDialog(context: Context): Dialog {
    val metrics = context.resources.displayMetrics
    val configuration = context.resources.configuration
    return TextDialog(
        context, "Screen Info",
        "Size: ${metrics.widthPixels} x ${metrics.heightPixels} px\nDensity: ${metrics.densityDpi} dpi\n" +
            "Font scale: ${configuration.fontScale}\nSmallest width: ${configuration.smallestScreenWidthDp} dp",
    )
}

/** The app's settings as stored, as the config info command shows them. */
fun DebugInfoReporter.createConfigInfoDialog(context: Context): Dialog =
    TextDialog(context, "Config Info", prefs.all.toSortedMap().entries.joinToString("\n") { "${it.key}: ${it.value}" })

/**
 * Shows whether the app has usage access, with a button to the system's usage access settings (a failure to open
 * them goes to the error reporter). Shown as soon as it is made, over the given activity.
 */
class UsageAccessDialog(activity: android.app.Activity, usageAccess: UsageAccess, errorReporter: ErrorReporter) {
    init {
        val granted = (usageAccess as? UsageAccessImpl)?.hasPermission()
        AlertDialog.Builder(activity)
            .setTitle("Usage Access")
            .setMessage(
                when (granted) {
                    true -> "Usage access is granted."
                    false -> "Usage access is not granted."
                    null -> "Usage access state unknown."
                },
            )
            .setPositiveButton(R.string.button_change_settings) { _, _ ->
                try {
                    activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS))
                } catch (e: android.content.ActivityNotFoundException) {
                    errorReporter.report(e)
                }
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
