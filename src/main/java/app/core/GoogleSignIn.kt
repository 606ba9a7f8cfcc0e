package app.core

import android.app.Activity
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.niagarald.GoogleAuthException
import dralalio.launcher.niagarald.LauncherContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sign-in methods sheet's Google method: a Google auth session from the backend, the Google ID token that the
 * Credential Manager's picker hands out for its nonce, then the sign-in at the backend, whose session the account
 * takes (as SuspendBlock 22 hands a sign-in's session on; its token is read as JwtSessionParser reads the stored user
 * data). Dismissing the picker ends it quietly. A refusal is shown: "Google sign-in unavailable" (ActionDispatcher9 5)
 * when the backend cannot verify Google tokens, else the failure.
 */
suspend fun GoogleAuthApi.signInFromSheet(activity: Activity, account: LauncherContext) {
    val device = DeviceInfo(activity, account.settings.readSecondaryFlag())
    val failure = run {
        val session = fetchGoogleAuthSession(device)
        val clientSession = session.value ?: return@run session.exception
        val picked = requestGoogleCredential(activity, clientSession) ?: return
        val credential = picked.credential ?: return@run picked.error ?: return
        val signedIn = signInWithGoogle(device, credential, clientSession.nonce, DeviceInfo.describeDevice(), true)
        val response = signedIn.value ?: return@run signedIn.exception
        LauncherContext.onFailure(account, JwtSessionParser.parseSession(response.session, DurationMath.deriveKeys(activity, device.deviceId)))
        null
    } ?: return
    withContext(Dispatchers.Main) {
        if (failure is GoogleAuthException && failure.code == 7) {
            DialogDispatcher().post(ActionDispatcher9(5))
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_something_went_wrong) + ": " + failure.message, Toast.LENGTH_LONG).show()
        }
    }
}
