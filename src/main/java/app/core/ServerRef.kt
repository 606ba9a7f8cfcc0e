package app.core

/** A failure that the server reported for the session, with its message, handed to the store listing that explains it. */
class ServerRef(val failure: Any, val message: String)
