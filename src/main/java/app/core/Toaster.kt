package app.core

/** Shows short messages to the user. */
interface Toaster
