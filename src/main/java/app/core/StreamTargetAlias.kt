package app.core

/** Where a forwarded stream's values go: a ValueCollector. */
typealias StreamTarget = ValueCollector
