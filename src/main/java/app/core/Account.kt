package app.core

/** The signed-in account as the purchase side reads it: its e-mail (null until one is added) and its token. */
class Account(
    val email: String?,
    val token: String?,
)

/** An account with the token that authenticates its requests. */
class AuthenticatedAccount(
    val account: Account,
    val token: String,
)
