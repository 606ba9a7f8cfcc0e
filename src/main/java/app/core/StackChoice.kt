package app.core

/** Add the widget to the stack, replace every widget in it, or add nothing. */
enum class StackChoice : StackDecision {
    ADD,
    REPLACE_ALL,
    CANCEL,
}
