package app.core

/** The launcher's pages as its page tracker reports the one shown now; home tips show only on HOME. */
enum class LauncherPage { HOME }
