package app.core

import android.view.View
import kotlinx.coroutines.launch

/**
 * The tiles of the default-home prompts (DialogConfigurator), over their presenter, invoked with the tile's
 * holder and view: kind 0 (the home app did not stay the default) opens the system's home settings, kind 1
 * (the update prompt) this app's store page.
 */
class DialogCallback(private val presenter: DefaultLauncherPrompt, private val kind: Int) : SuspendFunction {

    override fun invoke(first: Any?, second: Any?): Any? {
        val view = second as? View
        when (kind) {
            0 -> presenter.scope.launch { presenter.openHomeSettings(view?.context, false) }
            else -> presenter.openDownloadLink(view ?: return Unit)
        }
        return Unit
    }
}
