package app.core

/** A body that SessionReporter.sendRequest wraps in a SingularRequest. */
interface SingularRequestBody
