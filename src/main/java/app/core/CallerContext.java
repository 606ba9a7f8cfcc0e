package app.core;

/** What SuspendResultContinuation2 keeps of its caller while SuspendOwner's step runs; no file reads more of it. */
public final class CallerContext {
}
