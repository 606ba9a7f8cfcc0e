package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.work.ListenableWorker

/** A run that ends without a retry (WorkManager's failure), as the usage report's upload names it. */
typealias UsageReporterResult = ListenableWorker.Result.Failure

/** A run that WorkManager tries again later, as the usage report's upload names it. */
typealias RetryResult = ListenableWorker.Result.Retry

/** Enqueues the work that a trigger names (the usage report's upload, when reports are off). */
interface UploadScheduler {
    fun enqueue(trigger: UploadTrigger)
}

/** The usage report's store as its lazy injection hands it out: the store itself. */
val UsageReportStore.value: UsageReportStore
    get() = this

/** The installed apps' source as its lazy injection hands it out: the source itself. */
val InstalledAppsSource.value: InstalledAppsSource
    get() = this

/** Animates the scale to [value] with [spec] (UsageReportUploadContinuation 1). */
suspend fun ScaleValue.update(value: Float, spec: AnimationSpec<Float>) {
    animatable.animateTo(value, spec)
}

/** Two floats packed in a long (x in the high half, y in the low half), as a scroll or fling's offset or speed. */
class PackedVector(val packed: Long) {
    val x: Float get() = Float.fromBits((packed ushr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())

    operator fun minus(other: PackedVector): PackedVector = of(x - other.x, y - other.y)

    companion object {
        fun of(x: Float, y: Float): PackedVector =
            PackedVector((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}

/**
 * A scroll's parent as a child hands it on (UsageReportUploadContinuation 2): it takes its share of what is
 * available before the child (loadStart) and of what the child left after (loadEnd); each gives what it took.
 */
interface ScrollShare {
    suspend fun loadStart(available: PackedVector): PackedVector
    suspend fun loadEnd(consumed: PackedVector, available: PackedVector): PackedVector
}

/** A scrolling child as its provider gives it: its parent's share, and what it leaves of what is available. */
interface ScrollChild {
    val source: ScrollShare
    suspend fun consume(available: PackedVector): PackedVector
}

/** The parent of the child that this provider gives. */
val ActivityProvider.source: ScrollShare
    get() = (value as ScrollChild).source

/** What the child that this provider gives leaves of available. */
suspend fun ActivityProvider.consume(available: PackedVector): PackedVector = (value as ScrollChild).consume(available)
