package dralalio.launcher.analytics

/** An analytics dependency that RetentionEventsWorker injects lazily; the worker calls none of its members. */
interface LazyDependency
