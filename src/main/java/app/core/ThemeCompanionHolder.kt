package app.core

/** Defaults of the themes screen's haptic ticks; its companion is touched before a tick is added (SetupActions 3). */
class ThemeCompanionHolder {
    companion object
}
