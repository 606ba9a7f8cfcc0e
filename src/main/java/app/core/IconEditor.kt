package app.core

import kotlin.coroutines.Continuation

/**
 * The icon editor of an icon pack entry: [dotsStyleStore] keeps the notification dots style (BackgroundTaskLambda 13
 * stores the default one when a pack's style is dropped), [resetIcon] puts an app's icon back to the pack's own
 * (BackgroundTaskLambda 14).
 */
interface IconEditor {
    val dotsStyleStore: DotsStyleStore

    fun resetIcon(continuation: Continuation<*>, iconPack: Any?, appEntry: Any?): Any?
}
