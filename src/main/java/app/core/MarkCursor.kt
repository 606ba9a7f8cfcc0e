package app.core

/** How many marks of an animation have played so far; the index of the next one. */
class MarkCursor {
    var index = 0
}
