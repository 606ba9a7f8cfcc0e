package app.core

/** Usage time summed for one app: the total overlap and how many spans of each kind made it. */
class Bucket {
    var total: Long = 0L
    var count: Int = 0
    var other: Int = 0
}
