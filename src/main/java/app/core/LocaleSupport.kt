package app.core

/**
 * The search's per-locale letter handling (CrashlyticsHolder.initLocaleMappings touches its
 * companion before it reads the device's locales into the diacritic table). No file shows members
 * of it beyond its companion.
 */
class LocaleSupport {
    companion object
}
