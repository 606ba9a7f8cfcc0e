package app.core

/** What to do with a widget stack when a widget is added to it. */
interface StackDecision
