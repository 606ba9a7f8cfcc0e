package app.core

import android.content.Context

/**
 * The display facts that icons are loaded for (the screen's density) and the rate prompt that
 * finished actions count towards (SuspendRunner's progress, the container's, looked up when first used).
 */
open class DisplayMetricsProviderImpl(private val context: Context) : DisplayMetricsProvider {
    private val ratePrompt: SuspendRunner by lazy { org.koin.java.KoinJavaComponent.get(SuspendRunner::class.java) }

    /** The density that shortcut icons are loaded at: the screen's. */
    fun getIconDpi(): Int = context.resources.displayMetrics.densityDpi

    /** Counts a finished action towards the rate prompt with the weight that remote config gives it. */
    fun maybeShowRatePrompt(probability: Double) {
        ratePrompt.recordProgress(probability)
    }
}
