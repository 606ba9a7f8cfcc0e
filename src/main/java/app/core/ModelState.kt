package app.core

/** A model's state as a stream of its values. */
class ModelState(@JvmField val flow: EventStream)
