package app.core

/** A Google ID token from the credential picker, with the account it names. */
data class GoogleCredential(val idToken: String, val displayName: String)
