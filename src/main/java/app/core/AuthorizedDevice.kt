package app.core

/** A device with a signed-in session: its requests carry X-Session beside X-Device-ID. */
typealias AuthorizedDevice = SessionAuth
