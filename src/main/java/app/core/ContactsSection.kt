package app.core

/**
 * The contacts section of the search results: its header, the prompt it shows while contacts may not be read
 * ([permissions]), the contacts it searches ([contactsRepository]), the rows made so far by contact id
 * ([itemCache]), the colours of its rows, whether all rows or the first three and [showMoreItem] show, and what
 * asks for the contacts permission ([permissionRequester]).
 */
class ContactsSection(
    @JvmField val header: ValueState,
    @JvmField val permissions: Any?,
    @JvmField val permissionPrompt: ValueState,
    @JvmField val contactsRepository: Any?,
    @JvmField val palette: Palette,
    @JvmField val showMoreItem: ListEntry,
    @JvmField val permissionRequester: Any?,
) {
    @JvmField
    val itemCache = HashMap<Any?, Any?>()

    @JvmField
    var expanded = false

    /** The colours of the section's rows. */
    class Palette(
        @JvmField val primaryColor: Int,
        @JvmField val secondaryColor: Int,
        @JvmField val accentColor: Int,
        @JvmField val textColor: Int,
    )
}
