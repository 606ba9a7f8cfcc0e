/*
 * Gathers timed, keyed entries from database rows and usage segments, sorts them, then walks each
 * pair of neighbouring entries against a forward-only cursor over the tail ranges. The part of
 * each gap that a tail range covers is credited to a bucket for the earlier entry's key. Only
 * overlaps inside fixed bounds count, and they are tallied by kind. The buckets are then sorted
 * and expanded through a handler that uses the context, launcher keys and a retry counter.
 */
package app.core

class OverlapAggregator(
    private val context: AggregationContext,
    private val startTime: Long,
    private val endTime: Long,
) {
    /**
     * Returns null if an overlap comes out negative or a kind is unexpected, and
     * EmptyResults.INSTANCE if either list is empty.
     */
    suspend fun aggregateOverlaps(): Any? {
        val segmentProvider = context.segmentProvider
        val usageSegments = segmentProvider.sampleOrder(startTime, endTime)
        
        val databaseQuery = context.databaseQuery
        val databaseEntries = DatabaseQuery.fetch(
            databaseQuery.query,
            true,
            true,
            DatabaseRowQuery(
                startTime,
                endTime,
                databaseQuery,
                0
            )
        ) as List<DatabaseRow>
        
        val sourceTail = context.tailProvider.nextTail()
        val tailEntries = DatabaseQuery.loadRows(
            sourceTail.query,
            true,
            false,
            UsageQuery(1, startTime, endTime)
        ) as List<RangeEntry>
        
        val activityDatabase = context.activityDatabase
        val appMap = (activityDatabase as ActivityDatabase).query()
        
        // The capacity is only an upper bound, because usage segments without an app entry are
        // skipped below.
        val packageEntries = ArrayList<PackageEntry>(databaseEntries.size + usageSegments.size)
        
        for (dbEntry in databaseEntries) {
            val fontQuery = context.fontQuery
            val packageName = dbEntry.firstCapture.caseIndex(fontQuery)
            // Database rows are tagged kind 2 here, and usage segments are tagged kind 1 further
            // down.
            packageEntries.add(
                PackageEntry(packageName, dbEntry.caseIndex.secondCapture, 2)
            )
        }
        
        for (usageSegment in usageSegments) {
            val appEntry = appMap[usageSegment.packageName] as AppEntry?
            val packageKey = appEntry?.key
            // Segments whose package has no AppEntry, or whose entry has a null key, are dropped.
            if (appEntry != null && packageKey != null) {
                packageEntries.add(
                    PackageEntry(packageKey, usageSegment.key, 1)
                )
            }
        }
        
        if (packageEntries.size > 1) {
            ListSorter.sort(packageEntries, SelectorComparator(24))
        }
        
        val entryIterator = tailEntries.iterator()
        val buckets = LinkedHashMap<ComponentUserKey, Bucket>()
        
        if (packageEntries.isNotEmpty() && tailEntries.isNotEmpty()) {
            var currentEntry = CollectionSorter.first(packageEntries) as PackageEntry
            var currentTailEntry = entryIterator.next()
            // Both ends of this range are inclusive (see the check below); durations outside it
            // are ignored, not clamped.
            val validRange = Bounds(3000L, 10800000L)
            
            val size = packageEntries.size
            var i = 1
            
            // Each pass measures the gap from entry i-1 to entry i. The last entry never starts a
            // gap, so it is never credited.
            while (i < size) {
                val nextEntry = packageEntries[i]
                val currentTime = currentEntry.time
                
                // Skip tail ranges that end before the current entry
                while (entryIterator.hasNext() && 
                       currentTailEntry.start + currentTailEntry.duration <= currentTime) {
                    currentTailEntry = entryIterator.next()
                }
                
                val nextTime = nextEntry.time
                val tailEnd = currentTailEntry.start + currentTailEntry.duration
                // End of the part of [currentTime, nextTime) covered by the tail range, if it covers currentTime
                val overlapEnd = if (currentTailEntry.start <= currentTime && 
                                     tailEnd >= currentTime) {
                    // Example: currentTime 100 and a tail range from 50 with duration 200 give
                    // tailEnd 250. If nextTime is 180, the overlap is 80; if nextTime is 300, it
                    // is 150.
                    if (nextTime < tailEnd) nextTime else tailEnd
                } else {
                    null
                }
                
                val packageKey = currentEntry.key
                // A bucket is created for every earlier entry's key, even when nothing overlaps,
                // so keys with zero totals still reach the result.
                val bucket = buckets.getOrPut(packageKey) {
                    Bucket().apply {
                        total = 0L
                        count = 0
                        other = 0
                    }
                }
                
                if (overlapEnd != null) {
                    val overlapDuration = overlapEnd - currentTime
                    // A negative duration only occurs when nextTime is before currentTime, meaning
                    // the sorted list is not ascending in time. The whole method then returns
                    // null.
                    if (overlapDuration < 0L) {
                        Preconditions.error("Failed requirement.")
                        return null
                    }
                    
                    if (overlapDuration <= validRange.max && validRange.min <= overlapDuration) {
                        val kind = MathUtils.formatLenient(currentEntry.kind)
                        // The formatted kind must be 0 or 1. Any other value aborts the method
                        // with null.
                        when (kind) {
                            0 -> bucket.count++
                            1 -> bucket.other++
                            else -> {
                                ErrorLog.unexpectedBranch()
                                return null
                            }
                        }
                        bucket.total += overlapDuration
                    }
                }
                
                i++
                currentEntry = nextEntry
            }
            
            // These keys come from the launcher model's endTime and are passed to the handler that
            // expands each bucket.
            val monitoredKeys = CollectionSorter.toSet((context.launcherModel as LauncherModel).endTime.keys())
            val resultHolder = RetryCounter()
            val entries = CollectionSorter.sortedEntries(buckets.entries, SelectorComparator(23))
            
            return FlowUtils.take(
                FlowUtils.map(
                    FlowUtils.flatten(
                        EntrySequence(1, entries),
                        DialogActionHandler(
                            context,
                            monitoredKeys,
                            resultHolder,
                            23
                        )
                    ),
                    5
                )
            )
        }
        
        // Reached when either there are no package entries or there are no tail ranges.
        return EmptyResults.INSTANCE
    }
}
