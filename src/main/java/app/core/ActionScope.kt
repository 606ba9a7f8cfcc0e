package app.core

/** The receiver that a scoped action runs in (ScopedAction's first argument; ScopeLambda runs a handler in it). */
interface ActionScope
