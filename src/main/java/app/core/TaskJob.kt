package app.core

/** The job of a running task, as its coroutine context holds it: kotlinx.coroutines' Job. */
typealias TaskJob = kotlinx.coroutines.Job
