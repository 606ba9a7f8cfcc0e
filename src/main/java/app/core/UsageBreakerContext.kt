package app.core

/** What the usage tracker follows besides the screen: the launcher's session, which tells its listeners when it pauses or resumes. */
interface UsageBreakerContext {
    val session: ScreenMonitor
}
