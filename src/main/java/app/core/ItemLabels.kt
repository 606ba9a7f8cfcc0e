package app.core

/** An entry's label as lists of entries show it (an app's activity label, a shortcut's label, else its package). */
object ItemLabels : (Any?) -> CharSequence {
    override fun invoke(entry: Any?): CharSequence = when (entry) {
        is FilterItem -> entry.componentInfo.label ?: ""
        is ShortcutAction2 -> entry.label ?: ""
        is AppEntry -> entry.title ?: ""
        else -> entry.toString()
    }
}
