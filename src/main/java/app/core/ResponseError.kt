package app.core

/** An error that the server gave a reason for: its code (as ErrorResponse carries it). */
class ResponseError(val code: String) : Exception(code)
