package app.core;

/** The error that an e-mail change ends with; SuspendingCall2 keeps one in its frame, and no file reads more of it. */
public final class VerificationError {
}
