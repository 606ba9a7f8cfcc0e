package app.core

/** What an AttachListener is attached to. */
interface AttachTarget
