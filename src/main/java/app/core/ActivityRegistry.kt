package app.core

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The app's live activities, held weakly; callers add and remove entries and iterate while holding
 * this object's lock.
 */
object ActivityRegistry {
    @JvmField
    val activities: MutableList<WeakReference<Activity>> = ArrayList()

    /** Removes the entries of activity and the entries whose activity is gone. */
    fun unregister(activity: Activity) {
        synchronized(this) {
            activities.removeAll { val held = it.get(); held == null || held === activity }
        }
    }

    /** An iterator over the entries; the caller holds this object's lock. */
    @JvmStatic
    fun activityIterator(): ActivityIterator = ActivityIterator(activities)

    /** The same iterator as activityIterator(). */
    @JvmStatic
    fun activities(): ActivityIterator = activityIterator()
}
