package app.core

/** The app drawer's name for the screens that analytics and settings tell apart (its tab type). */
typealias Screen = SettingsSection
