package dralalio.launcher.niagarald

/**
 * Google sign-in failed at the backend. code: 1 no linked account, 4 no Google auth session, 5 an invalid
 * Google ID token, 7 Google verification not available, 8 anything else (GoogleAuthRepository).
 */
class GoogleAuthException(val code: Int, cause: Throwable?) : Exception("Google sign-in failed ($code)", cause)
