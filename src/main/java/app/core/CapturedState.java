package app.core;

/** The state that a suspended forecast fetch keeps in its frame (SuspendResumeImpl.savedState). */
public final class CapturedState {
}
