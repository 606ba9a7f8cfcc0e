package app.core

/** The launcher's state, built on first use (the container hands WidgetCreator an AlarmStateFlow for it). */
typealias LauncherStateHolder = AlarmStateFlow
