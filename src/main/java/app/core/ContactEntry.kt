package app.core

/** A contact's row in the search results: the contact, which of the five avatar colours it gets, and the section palette's colours. */
class ContactEntry(
    @JvmField val contact: Contact,
    @JvmField val colorIndex: Int,
    @JvmField val primaryColor: Int,
    @JvmField val secondaryColor: Int,
    @JvmField val accentColor: Int,
    @JvmField val textColor: Int,
) : ListEntry
