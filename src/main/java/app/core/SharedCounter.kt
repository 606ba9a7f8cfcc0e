package app.core

import java.util.concurrent.atomic.AtomicInteger

/** A count shared by the workers of a channel: the items still to take. */
class SharedCounter(val value: AtomicInteger)
