package dralalio.launcher.icon

/** The icon shape (circle, squircle, rounded square) under the name that Kotlin code imports. */
typealias IconShape = app.core.IconCallback
