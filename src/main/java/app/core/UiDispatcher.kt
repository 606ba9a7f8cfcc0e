package app.core

/** The dispatcher of the UI thread: kotlinx.coroutines' main dispatcher. */
typealias UiDispatcher = kotlinx.coroutines.MainCoroutineDispatcher
