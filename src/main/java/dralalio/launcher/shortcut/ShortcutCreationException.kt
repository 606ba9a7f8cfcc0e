package dralalio.launcher.shortcut

/** A shortcut could not be created; code tells the step that failed (1: storage, 2: not found). */
open class ShortcutCreationException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null,
    @JvmField val code: Int = 0,
) : RuntimeException(message, cause)
