package app.core

import java.util.concurrent.atomic.AtomicInteger

/** A flag that is set once, atomically (ConfigHolder's cancel guard). */
typealias StateFlag = AtomicInteger
