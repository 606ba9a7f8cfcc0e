package app.core

/** A worker's successful result: WorkManager's ListenableWorker.Result.Success. */
typealias WorkSuccessResult = androidx.work.ListenableWorker.Result.Success
