package app.core

/** The signed-in user's e-mail, which SessionController clears on an active session. */
interface UserProfileStoreLite {
    var currentEmail: String?
}
