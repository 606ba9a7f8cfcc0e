package app.core

/** The app's work scheduler under the name that its PeriodicUploadScheduler callers use. */
typealias PeriodicUploadSchedulerImpl = WorkScheduler
