package app.core

/** The launcher's state, built on first use (the container hands WidgetCreator a LazyValue for it). */
typealias LauncherStateHolder = LazyValue<Any?>
