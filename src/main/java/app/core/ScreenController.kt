package app.core

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A full-screen flow shown over the home screen: it waits for the user's decision and then closes
 * its host, dismissing the host's child dialogs, and marks the flow as seen (flagState).
 */
class ScreenController(val host: Host, val flagState: OnboardingController) {
    val stateHolder = StateHolder()

    /** The decisions of the screen, PENDING until the user chose. */
    class StateHolder {
        val transitions = MutableStateFlow(Decision.PENDING)
    }

    /** What shows the screen: whether it is closing, and the dialogs it stacked. */
    class Host {
        val closing = MutableLiveData(false)
        val childStack = ChildStack()
    }

    class ChildStack {
        val controllers = ArrayList<DialogInterface>()
    }
}
