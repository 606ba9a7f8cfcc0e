package app.core

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Restores a backup that another app handed over (the intent's data), then lists what could not
 * come back: icon packs (4), shortcuts (2), apps (1) and widgets (3), each in its own message.
 */
class RestoreActivity : AppCompatActivity() {
    var restartRequired = false

    /** What to restore: the backup file and the request's options from the intent's extras. */
    class RestoreRequest(val source: Uri, val format: String?, val selection: String?, val mode: Int)

    val restoreRequest: RestoreRequest by lazy {
        RestoreRequest(
            intent.data ?: Uri.EMPTY,
            intent.getStringExtra(EXTRA_FORMAT),
            intent.getStringExtra(EXTRA_SELECTION),
            intent.getIntExtra(EXTRA_MODE, 0),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            CoroutineLauncher.withContext(coroutineContext, LauncherSuspendLambda3(this@RestoreActivity, null, 25))
        }
    }

    /** Shows one message about the items of kind code that could not be restored. */
    fun showProblem(code: Int, text: String) {
        AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    companion object {
        const val EXTRA_FORMAT = "dralalio.launcher.extra.FORMAT"
        const val EXTRA_SELECTION = "dralalio.launcher.extra.SELECTION"
        const val EXTRA_MODE = "dralalio.launcher.extra.MODE"

        /** The items' labels, one a line. */
        @JvmStatic
        fun describe(activity: RestoreActivity, items: List<*>): String = items.joinToString("\n")
    }
}
