package app.core

import java.util.concurrent.atomic.AtomicLong

/** Ids for search actions built at run time, each taken once from a shared counter. */
object ActionIds {
    @JvmField
    val counter = AtomicLong(1L)
}
