package app.core

/**
 * The completion of a suspend lambda frame (SuspendLambdaBase.create) under the name that some
 * frames use: Continuation2.
 */
typealias Resumable = Continuation2
