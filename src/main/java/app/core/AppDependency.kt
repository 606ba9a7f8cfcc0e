package app.core

/**
 * What the app's start-up jobs work with (ResourceFlowCollector): the theme manager and the app's themes that it
 * applies, and the text repository whose updates are followed.
 */
class AppDependency(
    val themeManager: ThemeManager,
    val appThemes: List<Theme>,
    val textRepository: Any,
)
