package app.core

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.view.View

/** Launch options for activities started from the home screen. */
object ActivityOptionsUtil {
    /**
     * Options that open the activity with a clip reveal growing out of the view that was tapped, or
     * null when no view is given or it has no size yet.
     */
    @JvmStatic
    fun makeOptions(view: View?, context: Context): Bundle? {
        if (view == null || view.width == 0 || view.height == 0) return null
        return ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.width, view.height).toBundle()
    }
}
