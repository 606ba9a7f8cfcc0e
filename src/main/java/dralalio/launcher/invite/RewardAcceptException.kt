package dralalio.launcher.invite

/** Accepting invite rewards failed; the cause tells why (no connection, a failed purchase query or account refresh). */
class RewardAcceptException(message: String?, cause: Throwable?) : Exception(message, cause)
