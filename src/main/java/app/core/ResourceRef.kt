package app.core

/** A reference to a resource by its key. */
class ResourceRef(val key: String?)
