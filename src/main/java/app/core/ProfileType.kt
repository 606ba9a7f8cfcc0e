package app.core

/** The kind of user profile whose apps are reset or loaded. */
enum class ProfileType {
    WORK,
    PRIVATE_SPACE
}
