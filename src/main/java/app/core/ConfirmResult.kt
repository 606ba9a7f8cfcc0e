package app.core

/** The answer of the secret command confirmation dialog: run it, open its help, or cancel. */
enum class ConfirmResult {
    CONFIRMED,
    HELP,
    CANCELLED
}
