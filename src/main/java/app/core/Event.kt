package app.core

/**
 * The kinds of item events that TypingAnimationCoroutine.run hands to its RouteState, in their order: the first
 * needs no handling, then a click and a recycle of the item at the event's index. No file names them (a guess).
 */
enum class Event {
    NONE,
    CLICK,
    RECYCLE,
}
