package app.core

/** A shortcut made from a picked target with the picker's options. */
class CreatedShortcut(val item: Any?, val options: Any?)
