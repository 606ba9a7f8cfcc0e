package app.core

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the locked purchase page's content clear of the system bars (kind 3: its motion layout): the
 * view takes their insets as padding, as the first-start screen's does (FirstStartInsetsListener). No file
 * shows the body of this kind, so it is that one (a guess).
 */
class LayoutIntent(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
