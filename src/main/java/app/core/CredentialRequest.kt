package app.core

import dralalio.launcher.util.exception.PvException
import kotlinx.coroutines.Job
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The purchase verifier under the name ProPurchaseController gives it. */
typealias PurchaseVerifier = CredentialRequest

/**
 * The purchase verifier: where the verification of the user's purchases stands, the listeners told when
 * it fails, the running verification (SectionList.verify makes the attempts) and the network it waits
 * for. The purchases are verified by the licence server, which is not rebuilt here: every check is
 * refused (see [checkFiles]).
 */
class CredentialRequest(
    @JvmField val remoteConfig: RemoteConfig,
    /** The network monitor (NetworkMonitor) that a failed attempt waits on. */
    @JvmField val connectivity: Any,
) {
    /** The listeners of the verification (ProPurchaseController, the onboarding paywall). */
    @JvmField val callbacks = Callbacks()

    /** The same listeners, as ProPurchaseController names them. */
    val listeners: Callbacks get() = callbacks

    /** The same listeners, as the onboarding paywall step connects to them (SuspendBlock 27). */
    @JvmField val billing: Callbacks = callbacks

    /** Where the verification stands; null before the first one. */
    @JvmField @Volatile
    var state: VerificationState? = null

    /** The verification that is running, or null. */
    @JvmField @Volatile
    var verificationJob: Job? = null

    /** Sets the state; a failed verification is told to every listener. */
    fun updateState(newState: VerificationState) {
        state = newState
        if (newState is VerificationFailed) {
            for (listener in callbacks.listeners) listener.onVerificationFailed(newState)
        }
    }

    /**
     * Asks the licence server to verify the purchases in [files]. There is no licence server here, so
     * the check is refused with a server error (a guess: no caller shows this body).
     */
    fun checkFiles(files: List<*>) {
        throw PvException(0, null, true, false, null)
    }

    /** The listeners, in the order they subscribed. */
    class Callbacks {
        internal val listeners = CopyOnWriteArrayList<ViewStateListener>()

        fun subscribe(listener: ViewStateListener) {
            listeners.addIfAbsent(listener)
        }

        /** Subscribes [listener], as the onboarding paywall step names it. */
        fun connect(listener: ViewStateListener) = subscribe(listener)

        fun unregister(listener: ViewStateListener) {
            listeners.remove(listener)
        }
    }

    companion object {
        /** The shortest wait before the next attempt after a failure. */
        val MIN_RETRY_DELAY: Duration = 1.seconds

        /** The wait after the server failed (the attempts back off from here). */
        val SERVER_ERROR_DELAY: Duration = 30.seconds
    }
}
