package app.core

/** The contacts section of the search: its results are reloaded once the contacts permission was asked. */
class ContactsSearch(val permissions: Any, val results: CalendarEventsModel.Reloadable)
