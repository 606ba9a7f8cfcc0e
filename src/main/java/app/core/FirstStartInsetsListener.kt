package app.core

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Keeps the first-start screen's content clear of the system bars: the layout that it is set on takes
 * their insets as padding (its background still runs under the bars). kind is the variant that the
 * caller builds (29: the first-start layout of owner).
 */
class FirstStartInsetsListener(private val kind: Int, private val owner: Fragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
