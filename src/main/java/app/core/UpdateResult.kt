package app.core

/** How an in-app update flow ended. */
enum class UpdateResult {
    FAILED_UPDATE,
    ACCEPT_UPDATE,
    DISMISS_UPDATE,
}
