package app.core

import kotlinx.coroutines.flow.StateFlow

/** The launcher's current state (WidgetCreator reads its value as a LauncherState). */
typealias LauncherStateHolder = StateFlow<Any?>
