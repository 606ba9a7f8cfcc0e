package app.core;

/** A finished step's record, which SuspendResultContinuation keeps in its frame; no file in the build reads more of it. */
public final class Completion {
}
