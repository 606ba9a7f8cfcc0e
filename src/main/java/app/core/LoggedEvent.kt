package app.core

/** The events that the app's event log records. */
enum class LoggedEvent { NIAGARALD_USER_DATA_REFRESH }
