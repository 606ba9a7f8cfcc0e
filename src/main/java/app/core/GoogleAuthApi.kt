package app.core

import android.content.Context
import dralalio.launcher.backend.account.model.AuthenticationResponse
import dralalio.launcher.backend.account.model.google.GoogleAuthClientSession

/**
 * Google sign-in as the app does it (GoogleAuthRepository): a session from the backend, a Google ID
 * token from the system's credential picker, then sign-in or attaching the Google account to the
 * signed-in account at the backend.
 */
interface GoogleAuthApi {
    suspend fun signInWithGoogle(
        device: DeviceInfo,
        credential: GoogleCredential,
        nonce: String,
        deviceName: String,
        createAccount: Boolean,
    ): NagRequestResult<AuthenticationResponse>

    suspend fun attachGoogleAccount(
        device: AuthorizedDevice,
        credential: GoogleCredential,
        nonce: String,
    ): NagRequestResult<AuthenticationResponse>

    suspend fun fetchGoogleAuthSession(device: DeviceInfo): NagRequestResult<GoogleAuthClientSession>

    suspend fun requestGoogleCredential(
        activityContext: Context,
        clientSession: GoogleAuthClientSession,
    ): GoogleCredentialResult?
}
