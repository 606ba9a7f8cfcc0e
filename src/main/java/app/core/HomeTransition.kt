package app.core

import android.content.Context
import android.view.View

/**
 * The activity reveal that ends the first start (RevealAnimationCoroutine: the home screen's root view, the first
 * start's haptics). No file shows the transition (a guess, BRIEF decision 5): the home root stays as it is, and the
 * first-start fragment is removed after it.
 */
object HomeTransition {
    @JvmStatic
    fun start(context: Context, rootView: View, haptics: AnimationSource) {
    }
}
