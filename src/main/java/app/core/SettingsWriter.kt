package app.core

/** Writes settings to their preferences store (HomeLaunchCoroutine body 20 takes a key off). */
class SettingsWriter(val store: PreferencesUpdater)
