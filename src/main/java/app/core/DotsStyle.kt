package app.core

/** The DOTS Anycons style with its shape and palette, under the name its Kotlin callers give it. */
typealias DotsStyle = DotsSelection
