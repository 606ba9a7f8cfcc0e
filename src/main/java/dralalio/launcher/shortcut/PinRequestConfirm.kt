package dralalio.launcher.shortcut

import androidx.lifecycle.lifecycleScope
import app.core.ButtonType
import app.core.CoroutineLauncher
import app.core.DialogDispatcher
import app.core.LauncherSuspendLambda3
import b.CaseLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Asks whether to add the pin request's item to the home screen (CaseLambda 2's dialog with its preview); on okay the
 * item is saved and placed (LauncherSuspendLambda3 1). The screen closes either way.
 */
fun AddItemActivity.confirmPinRequest(): Job = lifecycleScope.launch {
    if (DialogDispatcher().showDialog(CaseLambda(2, this@confirmPinRequest)) == ButtonType.POSITIVE) {
        coroutineScope { CoroutineLauncher.launch(this, null, 0, LauncherSuspendLambda3(this@confirmPinRequest, null, 1), 3) }
    }
    finish()
}
