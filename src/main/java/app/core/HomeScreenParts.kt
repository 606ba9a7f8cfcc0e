package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.utilities.Hct
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/*
 * The home screen's parts that its collectors act on (RatePromptAction): its events, the panel's sliding, the
 * search bar, the theme-change animation and the rate prompt.
 */

/** What the home screen is asked to do (RatePromptAction 2 onwards, by ordinal). */
enum class HomeEvent {
    LOCK_GRID_SCROLL, UNLOCK_GRID_SCROLL, EXPAND_PANEL, COLLAPSE_PANEL, FOCUS_SEARCH, SHOW_BUILD_DETAILS
}

/** The home screen's state that outlives a collector: whether a theme change still waits for its animation. */
class HomeUiState {
    @JvmField
    val themeChangePending = MutableStateFlow(false)
}

/** The rate prompt as the home screen asks it (SuspendRunner is one). */
interface RatePromptController {
    val scope: kotlinx.coroutines.CoroutineScope

    fun wasShown(): Boolean

    suspend fun show()
}

/** The panel's behaviour in its CoordinatorLayout: it slides its view in (expanded) or down out of sight (collapsed). */
class SlidingBehavior : CoordinatorLayout.Behavior<View>() {
    @JvmField
    var expanded = false
    private var child: View? = null

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        this.child = child
        child.translationY = if (expanded) 0f else child.height.toFloat()
        return false
    }

    /** Slides the panel in; source tells who asked (1: a home event). */
    fun expand(source: Int) {
        expanded = true
        child?.animate()?.translationY(0f)
    }

    fun collapse(source: Int) {
        expanded = false
        child?.let { it.animate().translationY(it.height.toFloat()) }
    }
}

/** The home screen's search bar: its text field and the keyboard that typing into it opens. */
class SearchBarController(@JvmField val searchField: View) {
    @JvmField
    val owner = KeyboardOwner(searchField.context)
}

class KeyboardOwner(context: Context) {
    @JvmField
    val inputMethodManager: InputMethodManager = context.getSystemService(InputMethodManager::class.java)
}

/** Back to the grid's first row. */
fun RecyclerView.resetScroll() = scrollToPosition(0)

/** The build's details that the about dialog lists (HomeEvent.SHOW_BUILD_DETAILS); the container holds one. */
class BuildDetails(
    @JvmField val applicationId: String,
    @JvmField val versionName: String,
    @JvmField val versionCode: Long,
    @JvmField val buildType: String,
    @JvmField val flavor: String,
    @JvmField val commitHash: String,
    @JvmField val buildDate: String,
)

/** Shows the build's details in a dialog as it is made. */
class BuildDetailsDialog(
    context: Context, applicationId: String, versionName: String, versionCode: Long, buildType: String,
    flavor: String, commitHash: String, buildDate: String,
) {
    init {
        android.app.AlertDialog.Builder(context)
            .setTitle(applicationId)
            .setMessage("$versionName ($versionCode)\n$buildType $flavor\n$commitHash\n$buildDate")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

/** Whether a theme change is animated (the theme transition over the home screen). */
object ThemeAnimationSupport {
    @JvmField
    var enabled = true
}

/** A range of tones, as fractions of full lightness. */
class ToneRange(@JvmField val from: Double, @JvmField val to: Double)

/** A colour in HCT terms (Material's colour utilities), whose tone can be moved into a range. */
class ColorShade private constructor(private val hct: Hct) {
    fun withToneIn(range: ToneRange): ColorShade =
        ColorShade(Hct.from(hct.hue, hct.chroma, hct.tone.coerceIn(range.from * 100, range.to * 100)))

    fun toInt(): Int = hct.toInt()

    companion object {
        @JvmStatic
        fun of(argb: Int) = ColorShade(Hct.fromInt(argb))
    }
}

/** The animation of a theme change: a veil of the starting colour over the root view that fades out. */
object ThemeTransition {
    @JvmStatic
    fun createAnimator(context: Context, root: View, config: AnimationConfig, startingColor: Int): Animator {
        val veil = android.graphics.drawable.ColorDrawable(startingColor)
        val overlay = root.overlay
        veil.setBounds(0, 0, root.width, root.height)
        overlay.add(veil)
        return ObjectAnimator.ofInt(veil, "alpha", 255, 0).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = overlay.remove(veil)
            })
        }
    }
}

/** Waits until view is laid out. */
suspend fun awaitLayout(view: View) = suspendCancellableCoroutine { continuation ->
    view.doOnLayout { if (continuation.isActive) continuation.resume(kotlin.Unit) }
}

/** Runs animator and waits until it ended (or was cancelled). */
suspend fun runAnimator(animator: Animator) = suspendCancellableCoroutine { continuation ->
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (continuation.isActive) continuation.resume(kotlin.Unit)
        }
    })
    continuation.invokeOnCancellation { animator.cancel() }
    animator.start()
}

/**
 * The home screen's collectors (RatePromptAction) of the flows whose sources the build holds, while the screen lives:
 * the landscape setting (its value now, then each change) reaches the tile grid (1); the rate prompt's condition, a
 * theme change that waits for its animation, runs the rate prompt (0). What emits the home events (2) no file shows.
 */
fun dralalio.launcher.ui.HomeActivity.collectHomeFlows(preferences: android.content.SharedPreferences) {
    val landscape = RatePromptAction(this, 1)
    val ratePrompt = RatePromptAction(this, 0)
    lifecycleScope.launch {
        PreferenceFlows.observe(preferences, LANDSCAPE_MODE_KEY)
            .onStart { emit(preferences.getBoolean(LANDSCAPE_MODE_KEY, false)) }
            .collect { landscape.map(it ?: false) }
    }
    lifecycleScope.launch {
        (homeState as HomeUiState).themeChangePending.collect { ratePrompt.map(it) }
    }
}

/** The setting that lets the home screen turn to landscape, whose pinned items then show there too. */
const val LANDSCAPE_MODE_KEY = "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE"
