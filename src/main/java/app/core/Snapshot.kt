package app.core

/** A snapshot of a repository's state that it can be refreshed from. */
interface Snapshot
