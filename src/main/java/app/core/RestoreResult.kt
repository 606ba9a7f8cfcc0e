package app.core

/** What a restore brought back and what it could not: the labels of the missing items, by kind. */
class RestoreResult(
    val restartRequired: Boolean,
    val missingWidgets: List<String>,
    val missingApps: List<String>,
    val missingShortcuts: List<String>,
    val missingIconPacks: List<String>,
)
