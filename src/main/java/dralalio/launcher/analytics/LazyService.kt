package dralalio.launcher.analytics

/** An analytics service that RetentionEventsWorker injects lazily; the worker calls none of its members. */
interface LazyService
