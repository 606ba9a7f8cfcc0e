package app.core

import kotlin.coroutines.Continuation

/** A request to show the paywall, which shows it only when its flow has started ([started]); [show] shows it. */
class PaywallRequest(@JvmField val started: Boolean, @JvmField val show: FetchSource) {
    companion object {
        @JvmStatic
        fun showPaywallIfStarted(request: PaywallRequest, continuation: Continuation<Any?>): Any? =
            if (request.started) request.show.fetch(continuation) else kotlin.Unit
    }
}
