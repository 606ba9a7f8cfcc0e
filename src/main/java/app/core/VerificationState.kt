package app.core

/** Where the verification of a purchase stands (VerificationContinuation's attempts). */
sealed class VerificationState

/** An attempt is running. */
object Verifying : VerificationState()

/** The last attempt could not reach the server; the next waits for the network. */
object WaitingForNetwork : VerificationState()

/** The purchase was verified. */
object Verified : VerificationState()

/** Verification gave up with error, the failure of its last attempt. */
class VerificationFailed(@JvmField val error: Exception) : VerificationState()
