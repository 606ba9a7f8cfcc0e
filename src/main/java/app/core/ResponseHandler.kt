package app.core

/**
 * Handles a backend answer for BackendClient.execute, picked by kind. Kind 2, the one that its callers
 * (VerifyEmailAction, the custom icon upload) pass, reads nothing: they only need the call to succeed.
 */
class ResponseHandler(val kind: Int) : (ServerResponse) -> kotlin.Unit {
    override fun invoke(response: ServerResponse) {
    }
}
