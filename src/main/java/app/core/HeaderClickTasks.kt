package app.core

import android.app.Activity
import kotlin.coroutines.Continuation

/*
 * Coroutines that ActionDispatcher8's click branches launch (each built with its captures, then the unused
 * completion, then the kind where the decompiled lambda had one). No file shows their bodies beyond their
 * captures and the call sites: each runs the one action its captures and names imply (guesses, listed in
 * the group's report).
 */

/** Kind 1: the calendar card's grant button asks for the calendar permission (ActionDispatcher8 8). */
class CalendarEventsCoroutine(
    private val controller: CalendarEventsController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(scope: Any?) {
        if (kind == 1) {
            (controller.permissionChecker as PermissionRequester).checkPermission("android.permission.READ_CALENDAR")
        }
    }
}

/** Kind 26: the global settings' colour mode tile lets the user pick the dark theme (ThemeSettings3). */
class PreferencesActivityTask(
    private val preferences: LauncherPreferences,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(scope: Any?) {
        val labels = preferences.themeLabels
        if (kind == 26 && labels is ThemeSettings3) labels.applyDarkTheme(activity)
    }
}

/** Kind 2: the media section's permission card asks for the nearby devices permission (not from the settings). */
class SectionToggleTask(
    private val section: MediaSectionHearingAids,
    private val fromUser: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(scope: Any?) {
        if (kind == 2) section.ensureBluetoothPermission(section, fromUser)
    }
}
