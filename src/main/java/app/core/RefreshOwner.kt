package app.core

/** What runs a refresh: the handler told of its failures. */
class RefreshOwner(val errorSink: ErrorHandler?)
