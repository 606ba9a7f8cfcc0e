package app.core

import android.os.Message

/** An order of items; kind 18 puts messages in the order of their what codes. */
class SortRule(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as Message).what.compareTo((b as Message).what)
}
