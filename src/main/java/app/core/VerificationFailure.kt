package app.core

/** A failed purchase verification, as its listeners are told of it (VerificationState's VerificationFailed). */
typealias VerificationFailure = VerificationFailed

/** The purchase verifier's state after a failed verification (VerificationState's VerificationFailed). */
typealias VerificationFailedState = VerificationFailed
