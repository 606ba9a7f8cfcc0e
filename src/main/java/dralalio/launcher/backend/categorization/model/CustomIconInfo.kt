package dralalio.launcher.backend.categorization.model

import kotlinx.serialization.Serializable

/** One element of the list posted to v2/account/custom-icon-selections. */
@Serializable
data class CustomIconInfo(
    val packageName: String,
    val className: String,
    val iconName: String,
    val iconDescription: String?,
    val category: String?,
    val createdAt: Long,
    val order: Int,
)
