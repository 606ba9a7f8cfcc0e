package app.core

/**
 * Suspend blocks that hand a callback built around their argument to a [RecordSource].
 */
internal object PrefetchSuspendLambda {

    /**
     * Collects [source] with a [RecordCallback] that wraps [record].
     */
    suspend fun prefetchRecord(source: RecordSource, record: NotificationsRecord) {
        // Each call builds a new callback around the record, so separate collections never share
        // one callback.
        source.collect(RecordCallback(6, record))
    }

    /**
     * Collects [source] with a [CollectorWrapper] around [collector].
     */
    suspend fun prefetchCollector(source: RecordSource, collector: RecordCollector) {
        source.collect(CollectorWrapper(collector, 6))
    }
}
