/*
 * Sends the user's analytics and marketing consent choices to the backend's analytics-consent
 * endpoint as a background job, along with the accepted terms and privacy policy versions. doWork
 * parses the choices from the work input, then builds the request through the injected backend
 * client and executes it. On success it informs the consent manager and returns the sent id and
 * consent flags as output data. Recognized connection failures become retries. Invalid input or an
 * unrecognized connection error ends the work with a failure reason and the attempt count.
 */
package dralalio.launcher.analytics.consent

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.core.AnalyticsConfig
import app.core.AppLog
import app.core.BackendClient
import app.core.GdprConsentManager
import app.core.RequestBuilder
import app.core.TermsMigrationController
import app.core.setupBackendUrl
import dralalio.launcher.backend.analytics.consent.model.AnalyticsConsent
import dralalio.launcher.util.exception.ClientIsOutdatedException
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ParseServerResponseException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GdprConsentSyncWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    private val httpClient = inject<BackendClient>()
    private val settings = inject<TermsMigrationController>()
    private val consentRepository = inject<GdprConsentManager>()

    override suspend fun doWork(): Result {
        // Invalid input is never retried: an IllegalArgumentException from parsing ends the work
        // at once with reason invalid_input.
        val inputConfig = try {
            AnalyticsConfig.parseAnalyticsConfig(inputData)
        } catch (e: IllegalArgumentException) {
            AppLog.prepare()
            AppLog.warn("Persist consent work received invalid input")
            return Result.failure(workDataOf("out_failure_reason" to "invalid_input", "out_run_attempt_count" to runAttemptCount))
        }

        val userId = inputConfig.analyticsId
        val url = RequestBuilder().apply {
            setupBackendUrl(false)
            addPathSegment("analytics-consent")
        }.build()
        // Map the accepted document versions to the values sent to the backend
        val tosApiVersion = when (settings.value.acceptedVersionValue.tosVersion) {
            1 -> 1
            2 -> 2
            else -> throw NullPointerException()
        }
        val ppApiVersion = when (settings.value.acceptedVersionValue.ppVersion) {
            1 -> 1
            2 -> 2
            else -> throw NullPointerException()
        }
        val dataToSend = AnalyticsConsent(
            userId,
            inputConfig.analyticsAllowed,
            inputConfig.consentGiven,
            inputConfig.marketingConsent,
            tosApiVersion,
            ppApiVersion,
        )
        // The analytics id also serves as the request id, so every attempt for one user carries
        // the same id.
        val request = httpClient.value.buildRequest(
            url,
            dataToSend,
            AnalyticsConsent.serializer(),
            requestId = userId,
        )

        return try {
            // The response body is ignored, so reaching the next line only means the request did
            // not throw.
            httpClient.value.execute(request) { }

            AppLog.prepare()
            AppLog.info("Consent sync request succeeded")

            // Runs only after a request that did not throw, and before the success result is
            // built.
            consentRepository.value.notifyServerAboutConsentIfGranted(userId, inputConfig.consentGiven)
            Result.success(
                workDataOf(
                    "out_google_analytics_id" to userId,
                    "out_consent_given" to inputConfig.consentGiven,
                    "out_marketing_consent_given" to inputConfig.marketingConsent
                )
            )
        } catch (e: ServerConnectionException) {
            AppLog.prepare()
            AppLog.error(e)
            // An outdated client, an unreachable server, an HTTP status error or an unparsable
            // response each lead to a retry. Any other ServerConnectionException fails with reason
            // unexpected.
            when (e) {
                is ClientIsOutdatedException, is ServerUnreachableException -> Result.retry()
                is HttpException -> {
                    AppLog.prepare()
                    AppLog.warn("HTTP ${e.statusCode} on attempt $runAttemptCount")
                    Result.retry()
                }
                is ParseServerResponseException -> Result.retry()
                else -> {
                    Result.failure(workDataOf("out_failure_reason" to "unexpected", "out_run_attempt_count" to runAttemptCount))
                }
            }
        }
    }

    companion object
}
