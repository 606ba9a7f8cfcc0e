/*
 * Signs users in with Google and attaches Google accounts through the backend, and obtains Google
 * ID tokens through the Android Credential Manager. A session from fetchGoogleAuthSession supplies
 * serverClientId and nonce. requestGoogleCredential turns these into a GoogleCredential, whose
 * idToken, together with a nonce, goes to signInWithGoogle or attachGoogleAccount. Each backend
 * call builds a URL from path segments and runs on Dispatchers.IO. Known failures come back as a
 * GoogleAuthException with a numeric code inside NagRequestResult or GoogleCredentialResult
 * instead of being thrown.
 */
package app.core

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.NoCredentialException
import dralalio.launcher.backend.account.model.AuthenticationResponse
import dralalio.launcher.backend.account.model.google.GoogleAuthAttachAccountRequest
import dralalio.launcher.backend.account.model.google.GoogleAuthClientSession
import dralalio.launcher.backend.account.model.google.GoogleAuthSigninRequest
import dralalio.launcher.internet.BackendFailureException
import dralalio.launcher.niagarald.GoogleAuthException
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements GoogleAuthApi; backendClient both builds and executes the HTTP calls, while context
 * is held alongside but each Credential Manager request uses the activity context passed in.
 */
class GoogleAuthRepository(
    val backendClient: BackendClient,
    val context: Context,
    val scope: AppConfig2,
) : GoogleAuthApi {

    /**
     * Posts the ID token, nonce, device name and createAccount flag to account/sign-in/google and
     * returns the parsed AuthenticationResponse or a wrapped failure.
     */
    override suspend fun signInWithGoogle(
        device: DeviceInfo,
        credential: GoogleCredential,
        nonce: String,
        deviceName: String,
        createAccount: Boolean,
    ): NagRequestResult<AuthenticationResponse> {
        val requestData = GoogleAuthSigninRequest(
            idToken = credential.idToken,
            nonce = nonce,
            deviceName = deviceName,
            createAccount = createAccount,
        )

        // The segments are appended in order after the base URL chosen by setBaseUrl(true), giving
        // the path account/sign-in/google.
        val client = RequestBuilder()
            .apply {
                setBaseUrl(true)
                addSegment("account")
                addSegment("sign-in")
                addSegment("google")
            }
            .build()

        // send only prepares the call from URL, body, serializer and device; nothing goes over the
        // network until execute runs below.
        val call = backendClient.send(client, requestData, GoogleAuthSigninRequest.serializer(), device)

        // execute is wrapped in withContext(Dispatchers.IO) so the blocking network work leaves
        // the caller's dispatcher.
        return try {
            NagRequestResult.success(
                withContext(Dispatchers.IO) { backendClient.execute<AuthenticationResponse>(call) },
            )
        } catch (e: HttpException) {
            // A BackendFailureException cause carries a backend error code that is mapped to a
            // numeric kind, for example "NO_LINKED_ACCOUNT_FOUND" gives 1; an unlisted code or any
            // other cause falls back to 8.
            when (val error = e.cause) {
                is BackendFailureException ->
                    NagRequestResult.failure(
                        GoogleAuthException(
                            when (error.error.code) {
                                "MISSING_GOOGLE_AUTH_SESSION" -> 4
                                "INVALID_GOOGLE_ID_TOKEN" -> 5
                                "NO_LINKED_ACCOUNT_FOUND" -> 1
                                "GOOGLE_VERIFICATION_NOT_AVAILABLE" -> 7
                                else -> 8
                            },
                            error,
                        ),
                    )
                else ->
                    NagRequestResult.failure(
                        GoogleAuthException(
                            8,
                            e,
                        ),
                    )
            }
        } catch (e: ServerConnectionException) {
            // Connection failures also become code 8; exception types not caught here propagate to
            // the caller.
            NagRequestResult.failure(GoogleAuthException(8, e))
        }
    }

    /**
     * Unlike sign-in, this takes an AuthorizedDevice and sends only the token and nonce, to
     * account/attach/google.
     */
    override suspend fun attachGoogleAccount(
        device: AuthorizedDevice,
        credential: GoogleCredential,
        nonce: String,
    ): NagRequestResult<AuthenticationResponse> {
        val requestData = GoogleAuthAttachAccountRequest(
            idToken = credential.idToken,
            nonce = nonce,
        )

        val client = RequestBuilder()
            .apply {
                setBaseUrl(true)
                addSegment("account")
                addSegment("attach")
                addSegment("google")
            }
            .build()

        val call = backendClient.send(client, requestData, GoogleAuthAttachAccountRequest.serializer(), device)

        return try {
            NagRequestResult.success(
                withContext(Dispatchers.IO) { backendClient.execute<AuthenticationResponse>(call) },
            )
        } catch (e: HttpException) {
            // Same mapping shape as sign-in but with its own table, for example
            // "EMAIL_ALREADY_TAKEN" gives 2 and anything unlisted gives 8.
            when (val error = e.cause) {
                is BackendFailureException ->
                    NagRequestResult.failure(
                        GoogleAuthException(
                            when (error.error.code) {
                                "MISSING_GOOGLE_AUTH_SESSION" -> 4
                                "INVALID_GOOGLE_ID_TOKEN" -> 8
                                "EMAIL_ALREADY_TAKEN" -> 2
                                "GOOGLE_VERIFICATION_NOT_AVAILABLE" -> 7
                                else -> 8
                            },
                            error,
                        ),
                    )
                else ->
                    NagRequestResult.failure(
                        GoogleAuthException(
                            8,
                            e,
                        ),
                    )
            }
        } catch (e: ServerConnectionException) {
            NagRequestResult.failure(GoogleAuthException(8, e))
        }
    }

    /**
     * Requests a new Google auth session (server client id and nonce) with an authorized POST to
     * account/google-auth-session.
     */
    override suspend fun fetchGoogleAuthSession(
        device: DeviceInfo,
    ): NagRequestResult<GoogleAuthClientSession> {
        val client = RequestBuilder()
            .apply {
                setBaseUrl(true)
                addSegment("account")
                addSegment("google-auth-session")
            }
            .build()

        // The request is assembled by hand because it has no body: an empty POST plus the device's
        // authorization.
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url = client
        requestBuilder.postEmpty()
        requestBuilder.authorize(device)
        val call = HttpRequest(requestBuilder)

        // Only ServerConnectionException is caught here, so an HttpException from this call
        // reaches the caller unwrapped.
        return try {
            NagRequestResult.success(
                withContext(Dispatchers.IO) { backendClient.execute<GoogleAuthClientSession>(call) },
            )
        } catch (e: ServerConnectionException) {
            NagRequestResult.failure(GoogleAuthException(8, e))
        }
    }

    /**
     * Returns null when the session has no serverClientId; otherwise a result holding either a
     * credential or an error, or neither when the user cancelled.
     */
    override suspend fun requestGoogleCredential(
        activityContext: Context,
        clientSession: GoogleAuthClientSession,
    ): GoogleCredentialResult? {
        val serverClientId = clientSession.serverClientId
        // An empty id is reported through Preconditions and yields null instead of a result.
        if (serverClientId.isEmpty()) {
            Preconditions.reportError("serverClientId should not be empty")
            return null
        }

        // The session nonce is put into the sign-in option so that the ID token obtained carries
        // it.
        val option = GetSignInWithGoogleOption.Builder(serverClientId)
            .setNonce(clientSession.nonce)
            .build()

        val request = GetCredentialRequest(
            credentialOptions = listOf(option),
        )

        return try {
            // getCredential suspends while the sign-in UI is shown, so activityContext has to be
            // able to host that UI.
            val response = CredentialManager.create(activityContext).getCredential(
                activityContext,
                request,
            )

            val credential = response.credential
            // Only a CustomCredential whose type is the Google ID token credential type is parsed;
            // any other credential gives code 6 with the type in the message.
            if (credential is CustomCredential &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                val googleCredential =
                    GoogleIdTokenCredential.createFrom(credential.data)
                // displayName is filled from the credential's id, not from a separate name field.
                GoogleCredentialResult(
                    credential = GoogleCredential(
                        idToken = googleCredential.idToken,
                        displayName = googleCredential.id,
                    ),
                    error = null,
                )
            } else {
                GoogleCredentialResult(
                    credential = null,
                    error = GoogleAuthException(
                        6,
                        IllegalStateException("Unexpected credential type: ${credential.type}"),
                    ),
                )
            }
        } catch (e: GetCredentialException) {
            // Cancellation returns a result with both fields null, letting callers tell a
            // dismissal apart from a failure; missing credentials and provider configuration
            // problems both give 3, and every other GetCredentialException gives 6.
            when (e) {
                is GetCredentialCancellationException ->
                    GoogleCredentialResult(
                        credential = null,
                        error = null,
                    )
                is NoCredentialException ->
                    GoogleCredentialResult(
                        credential = null,
                        error = GoogleAuthException(3, e),
                    )
                is GetCredentialProviderConfigurationException ->
                    GoogleCredentialResult(
                        credential = null,
                        error = GoogleAuthException(3, e),
                    )
                else ->
                    GoogleCredentialResult(
                        credential = null,
                        error = GoogleAuthException(6, e),
                    )
            }
        }
    }
}
