package app.core

import java.lang.ref.Reference

/** A table of references (ConfigHolder kind 18: 16 slots to start, beside the queue that collected ones go to). */
class ReferenceTable<T>(@JvmField var slots: Array<Reference<*>?>)
