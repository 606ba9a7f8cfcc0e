package app.core

import android.view.View
import kotlin.coroutines.Continuation

/** Handles a click on a home panel, from a frame that passes its continuation. */
fun interface PanelClickHandler {
    fun onClick(panel: PanelController, view: View?, continuation: Continuation<*>): Any?
}
