package app.core

/**
 * The store of specs waiting to be scheduled, as TimeoutRunner uses it: it collects the pending ones that a
 * [SpecSelector] picks, and schedules a batch of them by id. (BatchSettings, the screen host, is another role
 * under the runner's first name for it; no file shows an implementation.)
 */
interface PendingSpecStore {
	/** The ids of the specs that [selector] picks and that are not scheduled yet. */
	fun pendingSpecs(selector: SpecSelector): List<String>

	/** Schedules the specs [specIds]; [force] schedules them even if they were scheduled before. */
	fun scheduleBatch(specIds: List<String>, force: Boolean)
}

/** Picks the pending specs of one kind, given by [id] (TimeoutRunner asks for kind 22). */
class SpecSelector(@JvmField val id: Int)
