package app.core

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The community themes dialog's tiles (ActionDispatcher kind 1), as a tile's click (holder, view):
 * kind 0 shares the current theme through [themes] from the activity the tile shows in; kind 1, the
 * import tile, only tells how a theme file is opened, so its click does nothing more.
 */
internal class ThemeActionHandler(private val themes: ThemeShareController, private val kind: Int) : SuspendFunction {
    override fun invoke(holder: Any?, view: Any?): Any? {
        if (kind == 0) {
            val activity = (view as View).context as BaseActivity
            activity.lifecycleScope.launch { themes.shareTheme(activity) }
        }
        return kotlin.Unit
    }
}
