package app.core

/** A worker's failed result, not to be retried: WorkManager's ListenableWorker.Result.Failure. */
typealias WorkFailureResult = androidx.work.ListenableWorker.Result.Failure
