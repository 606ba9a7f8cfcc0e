package app.core

import android.view.View

/**
 * The first-start screen's "Not now" (kind 3): the terms stay unaccepted and the launcher's task goes
 * to the back, so the user is back where they came from; the screen shows again on the next start. No
 * file shows this body: it is a guess.
 */
class DeclineClickListener(private val kind: Int, private val fragment: FirstStartFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().moveTaskToBack(true)
    }
}
