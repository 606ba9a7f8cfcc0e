package app.core

import app.core.NetworkMonitor as ConnectivityMonitor
import dralalio.launcher.util.exception.PvException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.times

/** Retry delay shared with the caller of [SectionList.verify]. */
class BackoffDelay(var value: Duration)

/**
 * Server-side failure count shared with the caller of [SectionList.verify]; Java lambdas capture it as a mutable int too
 * (the theme colour grid's pick in [value], the selected tab in [index], a counter's names in [attempts]).
 */
class RetryCounter(@JvmField var value: Int) {
    constructor() : this(0)

    @JvmField var index: Int = 0
    @JvmField var attempts: Int = 0
}

class SectionList {
    /** Shared candidates that are not handled individually, followed by all source entries. */
    suspend fun adapter(card: CardContext): List<Any> {
        val scanned = ArrayList<Any>()
        val callDeep = card.source as DefaultItemSource
        val pfromKey = callDeep.candidates()
        for (candidate in pfromKey) {
            if (candidate.isShared() || CardContext.resolveMode(card, candidate) != ItemMode.INDIVIDUAL) {
                scanned.add(candidate)
            }
        }
        val cardFactory = (card.source as DefaultItemSource).entries()
        scanned.addAll(cardFactory)
        return scanned
    }

    /** Non-shared candidates resolved to [ItemMode.FALLBACK], followed by the non-shared source entries. */
    suspend fun fallbackItems(card: CardContext): List<Any> {
        val fallback = ArrayList<Any>()
        val callDeep = card.source as DefaultItemSource
        for (candidate in callDeep.candidates()) {
            if (!candidate.isShared() && CardContext.resolveMode(card, candidate) == ItemMode.FALLBACK) {
                fallback.add(candidate)
            }
        }
        for (entry in (card.source as DefaultItemSource).entries()) {
            if (!entry.isShared()) {
                fallback.add(entry)
            }
        }
        return fallback
    }

    /** Runs up to four verification attempts with a growing delay before each one. */
    suspend fun verify(
        request: CredentialRequest,
        backoff: BackoffDelay,
        retry: RetryCounter,
        files: ArrayList<*>,
        scope: CoroutineScope,
    ) {
        request.updateState(Verifying)
        var attempt = 0
        var error: PvException? = null
        while (attempt < 4) {
            delay(backoff.value)
            try {
                AppLog.info("Start verification (attempt #" + attempt + ")")
                withContext(Dispatchers.IO) {
                    request.checkFiles(files)
                }
                error = null
                break
            } catch (e: PvException) {
                AppLog.warn("Verification failed: " + e)
                val current = backoff.value
                if (e.isServerError) {
                    if (current < CredentialRequest.SERVER_ERROR_DELAY) {
                        backoff.value = CredentialRequest.SERVER_ERROR_DELAY
                    }
                    // Gives up with the failure of the previous attempt.
                    if (++retry.value >= 2) {
                        break
                    }
                } else {
                    if (current <= CredentialRequest.MIN_RETRY_DELAY) {
                        backoff.value = CredentialRequest.MIN_RETRY_DELAY
                    }
                }
                backoff.value = 2 * backoff.value
                error = e
                if (e.isConnectionError) {
                    request.updateState(WaitingForNetwork)
                    (request.connectivity as ConnectivityMonitor).awaitOnline()
                    request.updateState(Verifying)
                } else {
                    ErrorReporter.report(e)
                }
            }
            attempt++
        }
        if (scope.isActive) {
            AppLog.info("finishing verification: verificationSuccessful=" + (error == null))
            val result: VerificationState = if (error != null) VerificationFailed(error) else Verified
            request.updateState(result)
            request.verificationJob = null
        }
    }
}
