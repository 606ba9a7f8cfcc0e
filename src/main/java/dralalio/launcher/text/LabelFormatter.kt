package dralalio.launcher.text

import android.content.Context
import android.content.SharedPreferences
import app.core.AppScope

/**
 * The app's font service, the one concrete class of FontSettings' chain (the container builds it
 * and hands it out as app.core.FontSettings), over the app's scope and preferences file.
 */
class LabelFormatter(
    @JvmField val scope: AppScope,
    context: Context,
    preferences: SharedPreferences,
) : FontLoader(context, preferences)
