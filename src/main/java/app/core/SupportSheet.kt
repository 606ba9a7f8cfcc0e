package app.core

/**
 * The sheet that offers help when icons could not be resolved: its texts, buttons and icon, and
 * for a pack whose maker can be contacted, that contact.
 */
class SupportSheet(
    val info: ContactSupportInfo?,
    val title: Any?,
    val message: Any?,
    val positiveButton: Any?,
    val negativeButton: Any?,
    val neutralButton: Any?,
    val icon: Any?,
) {
    constructor(title: Any?, message: Any?, positiveButton: Any?, negativeButton: Any?, neutralButton: Any?, icon: Any?) :
        this(null, title, message, positiveButton, negativeButton, neutralButton, icon)
}
