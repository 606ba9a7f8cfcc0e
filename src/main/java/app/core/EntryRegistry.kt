package app.core

/** An entry that an EntryRegistry holds under its key. */
interface EntryToken

/** Entries by key, in the order they were added; ConfigHolder (kind 16) reads it under its own lock. */
class EntryRegistry {
    @JvmField
    val entryMap = LinkedHashMap<EntryKey, EntryToken>()

    /** The entry under key, or null. */
    fun lookupEntry(key: EntryKey): EntryToken? = entryMap[key]

    /** The entry under key, or null (the same look-up as lookupEntry). */
    fun findEntry(key: EntryKey): EntryToken? = entryMap[key]
}
