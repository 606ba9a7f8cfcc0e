package app.core

import dralalio.launcher.niagarald.ProStatusProvider
import kotlin.coroutines.Continuation

/**
 * The Pro screen's model: the status it reads the current purchase from, its screen binding, and
 * whether a request is held back until a deadline (throttled).
 */
class ProViewModel(val statusProvider: ProStatusProvider, val uiBinding: UiBinding) {
    var throttled = false

    /** The purchase last confirmed and the request it answered. */
    var confirmed: PendingPurchase? = null
        private set
    var confirmedRequest: ProRequest? = null
        private set

    companion object {
        /** Keeps pending as the model's confirmed purchase for request; it does not suspend. */
        @JvmStatic
        fun confirmPurchase(viewModel: ProViewModel, pending: PendingPurchase, request: ProRequest?, continuation: Continuation<*>): Any? {
            viewModel.confirmed = pending
            viewModel.confirmedRequest = request
            return Unit
        }
    }
}
