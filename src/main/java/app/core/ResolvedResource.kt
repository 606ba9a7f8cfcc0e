package app.core

/** A resource found for a key: its package and id. */
class ResolvedResource(val packageName: String, val id: Int)
