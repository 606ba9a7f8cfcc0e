/*
 * Asks the backend to send a verification email and converts network failures into VeException.
 * The request goes to the API base with "verify-email" appended, carries the email, options and
 * resend flag, and is authorised by the secondary flag read from settings.
 */
package app.core

import dralalio.launcher.backend.account.email.model.VerifyEmailRequest
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.util.exception.VeException

class VerifyEmailAction(private val context: LauncherContext, private val email: String, private val options: List<VerifyEmailRequest.KindOption>, private val resend: Boolean) {

    /**
     * @throws VeException
     */
    suspend operator fun invoke() {
        val backendClient = context.backendClient
        try {
            val builder = EndpointBuilder()
            // The base must be configured before the path is appended.
            configureApiBase(builder)
            builder.appendPath("verify-email")
            val apiClient = builder.build()
            val request = VerifyEmailRequest(
                    email = email,
                    options = options,
                    resend = resend
            )
            backendClient.perform(backendClient.createRequest(
                    apiClient, request, VerifyEmailRequest.serializer(),
                    AuthToken(context.settings.readSecondaryFlag())
            ), ResponseHandler(2))
        } catch (ex: ServerUnreachableException) {
            // Each caught failure maps to its own code: 0 for unreachable here and 3 for
            // connection errors; other exceptions propagate unchanged.
            throw VeException(0, ex)
        } catch (ex: ServerConnectionException) {
            throw VeException(3, ex)
        }
    }
}
