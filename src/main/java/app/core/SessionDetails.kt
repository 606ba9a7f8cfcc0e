package app.core

/** The session that the app-quality sessions hand to each subscriber when a new one starts. */
data class SessionDetails(val sessionId: String)
