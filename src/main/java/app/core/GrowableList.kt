package app.core

/** The list builder (SegmentList) under the name that the decompiled Kotlin frames give it. */
typealias GrowableList = SegmentList
