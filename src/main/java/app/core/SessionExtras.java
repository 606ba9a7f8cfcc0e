package app.core;

/** The extra state that LauncherContext's session step keeps across its suspensions (SuspendingCall.extra). */
public final class SessionExtras {
}
