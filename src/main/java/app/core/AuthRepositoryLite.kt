package app.core

/** The signed-in user's id, which SessionController clears on an active session. */
interface AuthRepositoryLite {
    var currentUid: String?
}
