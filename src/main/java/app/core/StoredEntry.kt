package app.core

/**
 * A stored entry of the launcher's settings store (an at-a-glance entry: its key, flags and
 * calendar type). A change is made on a copy ([toBuilder]) and committed in an update
 * (CaseLambda 24 sets or clears bit 0x1000 of the flags and the calendar type).
 */
class StoredEntry(@JvmField val key: Any?, @JvmField val flags: Int, @JvmField val calendarType: Int) {
    fun toBuilder(): Builder = Builder(key, flags, calendarType)

    class Builder(@JvmField val key: Any?, @JvmField var flags: Int, @JvmField var calendarType: Int) {
        fun build(): StoredEntry = StoredEntry(key, flags, calendarType)
    }
}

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
