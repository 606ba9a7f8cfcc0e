package app.core

import dralalio.launcher.niagarald.GoogleAuthException

/** What the credential picker gave: a credential, an error, or neither when the user dismissed it. */
data class GoogleCredentialResult(val credential: GoogleCredential?, val error: GoogleAuthException?)
