package app.core

/**
 * The dialog that explains why a theme could not be shared (icon, title, description, fix, help
 * page): ThemeShareController's name for ErrorInfo, the class that the error sheet reads.
 */
typealias ShareErrorInfo = ErrorInfo
