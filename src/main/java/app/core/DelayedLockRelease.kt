package app.core

import java.util.concurrent.Semaphore

/** Releases the held lock a short while after it was taken; with no holder nothing is released. */
open class DelayedLockRelease(var lockHolder: LockHolder?) {
    class LockHolder(val lock: Semaphore)
}
