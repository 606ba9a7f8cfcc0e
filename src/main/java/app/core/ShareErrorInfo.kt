package app.core

/**
 * The dialog that explains why a theme could not be shared: its icon, title, description, the fix
 * to make, and a help page (none for most errors).
 */
data class ShareErrorInfo(
    val iconRes: Int,
    val title: CharSequence,
    val description: CharSequence,
    val fix: CharSequence,
    val helpUrl: String?,
)
