/*
 * Derives pixel icon sizes from a base dp size and a user percentage, caches them, and applies
 * them to ImageViews by resizing their layout params. The sizes are meaningful only after
 * updateBaseIconSize has set the base. Before any recompute they are 0, which applyIconSize
 * reports and skips. Each recompute also maintains a stored max icon size in the preferences: it
 * grows at once, shrinks only after a week, and refreshes iconSizeListeners whenever it is
 * rewritten. getMaxDensityDpi maps that max to a screen density.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.edit

import dralalio.launcher.R

class IconSizeManager(
    private val context: Context,
    private val prefs: SharedPreferences
) : Marker5, IconSizeSource {

    companion object {
    }

    /**
     * Pixel sizes are assigned only by recomputeIconSizes and are 0 before its first run.
     */
    private var popupIconSize = 0
    private var unscaledIconSize = 0
    private var launcherScreenIconSize = 0
    /**
     * The base size in dp, from resources via updateBaseIconSize. It is 0f until then.
     */
    private var baseIconSize = 0f

    /**
     * Its listener recomputes every cached size whenever the percentage preference changes.
     */
    private val iconSizePercentage = prefs.intPref(
            "dralalio.launcher.key.ICON_SIZE_PERCENTAGE",
            100)

    init {
        iconSizePercentage.addListener {
            recomputeIconSizes()
        }
    }

    /**
     * Refreshed each time recomputeIconSizes rewrites the stored max icon size.
     */
    val iconSizeListeners = ListenerList<Refreshable>()

    fun applyIconSize(
            view: ImageView,
            sizeType: Int
    ) {
        // sizeType 1-4 stand for UNSCALED, LAUNCHER_SCREEN, POPUP and SEARCH
        val type = SizeTypes.sizeTypeOf(sizeType)

        // A type of 0 leaves the view untouched.
        if (type == 0) {
            return
        }

        val iconSize = (
                when (type) {
                    1 -> unscaledIconSize
                    2 -> launcherScreenIconSize
                    3 -> popupIconSize
                    else -> {
                        // Any type other than 1 to 3, including SEARCH, has no cached size here,
                        // so it is reported and skipped.
                        reportUnknownSizeType()
                        return
                    }
                })

        // A zero size is reported rather than shrinking the view to 0x0.
        if (iconSize == 0) {
            ErrorReporter3.report(
                    IllegalStateException(
                            "Not applying uninitialized icon size of type " +
                                    when (sizeType) {
                                        1 -> "UNSCALED"
                                        2 -> "LAUNCHER_SCREEN"
                                        3 -> "POPUP"
                                        4 -> "SEARCH"
                                        else -> null
                                    }))

            return
        }

        // The cast throws if the view has no layout params yet. The params are reassigned so the
        // view picks up the new width and height.
        val lp = view.layoutParams as ViewGroup.LayoutParams
        lp.height = iconSize
        lp.width = iconSize
        view.layoutParams = lp
    }

    @Synchronized
    fun getMaxDensityDpi(): Int {
        val maxIconSize = getMaxIconSize()
        val densities = intArrayOf(
                DisplayMetrics.DENSITY_LOW,
                DisplayMetrics.DENSITY_MEDIUM,
                DisplayMetrics.DENSITY_TV,
                DisplayMetrics.DENSITY_HIGH,
                DisplayMetrics.DENSITY_XHIGH,
                DisplayMetrics.DENSITY_XXHIGH,
                DisplayMetrics.DENSITY_XXXHIGH)
        // Lowest density at which a 48dp icon still reaches the max icon size
        var result = DisplayMetrics.DENSITY_XXXHIGH
        // The loop walks from high to low and overwrites on each match, so the lowest qualifying
        // density wins. For example, a max of 144px: 640 gives 192 and 480 gives 144, both
        // qualify, but 320 gives 96, so the result is 480. A max above 192px matches none and
        // keeps XXXHIGH.
        for (i in densities.size - 1 downTo 0) {
            val density = densities[i]
            if (density * 48f / 160f >= maxIconSize) {
                result = density
            }
        }
        return result
    }

    @Synchronized
    fun getMaxIconSize(): Int {
        val displayedUnscaledIconSize = unscaledIconSize
        val mediumIconSize = getDimenPx(context, R.dimen.medium_icon_size)

        // When nothing is stored, the fallback is the larger of the current unscaled size and
        // medium_icon_size.
        return prefs.getInt(
                "dralalio.launcher.key.MAX_ICON_SIZE",
                if (displayedUnscaledIconSize < mediumIconSize) {
                    mediumIconSize
                } else {
                    displayedUnscaledIconSize
                })
    }

    /**
     * Clamping keeps an out-of-range preference such as 200 at 150.
     */
    override fun getIconSizePercentage(): Int = iconSizePercentage.value.toInt().clamp(70, 150)

    /** The icon size in pixels at the chosen percentage (IconSizeSource: the theme editor, shortcut icons). */
    override fun getSize(): Int = unscaledIconSize

    fun updateBaseIconSize(activity: BaseActivity) {
        val iconSize = getDimenDp(activity, R.dimen.default_app_icon_size)
        val tabletAddend = getDimenDp(activity, R.dimen.default_app_icon_size_tablet_mode_addend)
        val newIconSize = iconSize + tabletAddend

        // An unchanged dp value skips the recompute and any preference writes.
        if (newIconSize == baseIconSize) {
            return
        }

        baseIconSize = newIconSize

        recomputeIconSizes()
    }

    fun recomputeIconSizes() {
        val baseIconSize = this.baseIconSize
        val basePercentage = getIconSizePercentage().toFloat()
        // Example: a base of 56dp at 120% gives 67.2dp, and 67.2 × 0.85714287 gives about 57.6dp
        // for the smaller sizes.
        val newIconSize = basePercentage / 100f * baseIconSize
        unscaledIconSize = toPixels(context, newIconSize)

        val minSize = getFloatDimen(context, R.dimen.popup_item_min_icon_size)
        val smallIconSize = newIconSize * 0.85714287f
        // Both this line and the next pick the larger of smallIconSize and minSize, so
        // launcher-screen and popup sizes always end up equal.
        launcherScreenIconSize = toPixels(context, if (smallIconSize < minSize) minSize else smallIconSize)
        popupIconSize = toPixels(context, if (!(smallIconSize < minSize)) smallIconSize else minSize)

        val displayedUnscaledIconSize = unscaledIconSize
        val mediumIconSize = getDimenPx(context, R.dimen.medium_icon_size)

        // This uses the same max-of rule as getMaxIconSize's fallback.
        val minIconSize =
                if (displayedUnscaledIconSize < mediumIconSize) {
                    mediumIconSize
                } else {
                    displayedUnscaledIconSize
                }

        // A missing value reads as 0, so any positive minIconSize takes the grow branch.
        val maxIconSize = prefs.getInt("dralalio.launcher.key.MAX_ICON_SIZE", 0)

        val now = System.currentTimeMillis()

        // Growth is stored immediately, together with a fresh reached time.
        if (minIconSize > maxIconSize) {
            prefs.edit {
                putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now)
                putInt("dralalio.launcher.key.MAX_ICON_SIZE", minIconSize)
            }
            notifyRefreshables(iconSizeListeners)
        } else if (minIconSize < maxIconSize) {
            // The reached time is reset whenever the max is rewritten, and at most daily in the
            // equal case below. A shrink therefore needs seven days without the sizes matching the
            // stored max.
            val lastReachedTime = prefs.getLong(
                    "dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME",
                    0)

            // Shrink the stored max icon size only after a week
            if (now - lastReachedTime > 604800000L) {
                prefs.edit {
                    putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now)
                    putInt("dralalio.launcher.key.MAX_ICON_SIZE", minIconSize)
                }
                notifyRefreshables(iconSizeListeners)
            }
        } else {
            // When the sizes match the stored max, only the timestamp moves, which postpones any
            // later shrink.
            val lastReachedTime = prefs.getLong(
                    "dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME",
                    0)

            // Refresh the reached time at most once a day
            if (now - lastReachedTime > 86400000L) {
                prefs.edit {
                    putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now)
                }
            }
        }
    }

    private fun notifyRefreshables(listeners: ListenerList<Refreshable>) {
        val items = listeners.items
        // Listeners are called by index from the last item to the first.
        for (i in items.size - 1 downTo 0) {
            val listener = (items[i] as Refreshable)
            listener.refresh()
        }
    }
}
