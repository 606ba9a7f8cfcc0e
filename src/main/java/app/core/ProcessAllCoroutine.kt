/*
 * Hands the given apps and the settings' foreground color to DialogHost.processAll and returns
 * whatever it returns.
 */
package app.core

import android.content.Context

suspend fun Context.processAllCoroutine(repository: DialogHost, items: Collection<AppInfo>, settings: SettingsHolder): Any? {
    val spec = settings.foregroundColor
    return DialogHost.processAll(repository, items, spec)
}
