package app.core

/** What a screen puts the focus on when it opens; NONE, the default, keeps it where it is. */
enum class FocusCandidate { NONE }

/** The focus candidates under the name some callers read them by. */
typealias FocusCandidates = FocusCandidate
