package app.core

/** Why the app asks for a permission of its own (not a system one): ICON_ASSISTANT, to sort the apps into categories for the icon assistant. */
enum class PermissionReason { ICON_ASSISTANT }
