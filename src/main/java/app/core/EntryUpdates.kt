package app.core

/** A change of stored entries, run in one update of their store (CaseLambda 23 hands it the update's scope). */
fun interface UpdateHandler {
    fun handle(scope: UpdateScope): Any?
}

/** One update of the stored entries: the entries as they stand ([store]) and [commit] of a changed entry. */
interface UpdateScope {
    val store: Store

    fun commit(entry: StoredEntry.Builder)

    interface Store {
        fun lookup(key: Any?): Any?
    }
}

/**
 * The calendar events setting's change (CaseLambda 24): in the entry under [entryKey], [checked]
 * clears bit 0x1000 of the flags (unchecked sets it) and the calendar type becomes the current one.
 */
class CalendarSettingUpdate(
    @JvmField val entryKey: Any?,
    @JvmField val calendarProvider: CalendarSource,
    @JvmField val checked: Boolean,
) {
    /** The calendar the setting follows now. */
    fun interface CalendarSource {
        fun current(): Calendar
    }

    class Calendar(@JvmField val calendarType: Int)
}
