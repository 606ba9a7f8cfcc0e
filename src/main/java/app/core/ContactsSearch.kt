package app.core

/**
 * The contacts section of the search: its results are reloaded once the contacts permission was asked (the
 * view owner that ViewEventListener launches lambda 23 with).
 */
class ContactsSearch(val permissions: Any, val results: CalendarEventsModel.Reloadable) : ViewOwner()
