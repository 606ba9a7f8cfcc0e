package app.core

import kotlin.Unit
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import dralalio.launcher.theming.editor.WallpaperCropView
import dralalio.launcher.ui.LoadingAnimationView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The theme editor's (ThemeEditorFragment's) listeners and jobs, each built where the fragment wires
// its views; kind and completion are the decompiled lambdas' own arguments.

/** The apply job in the fragment's view scope: ThemeEditorFragment.applyWallpaper. */
class ApplyWallpaperTask(
    private val fragment: ThemeEditorFragment,
    private val cropView: WallpaperCropView,
    private val loadingView: LoadingAnimationView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { ThemeEditorFragment.applyWallpaper(fragment, cropView, loadingView) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** Back on the editor leaves it without applying (ThemeEditorFragment.setStateSafely(false)). */
class EditorBackCallback(
    private val fragment: ThemeEditorFragment,
    @Suppress("unused") private val view: View,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.setStateSafely(false)
}

/**
 * Follows the crop target's layout (the backdrop with the screen's aspect ratio): the crop view
 * crops to the backdrop's place, and the preview, laid out at the real screen size, is scaled down
 * onto it.
 */
class CropTargetLayoutListener(
    private val cropView: WallpaperCropView,
    private val screenSize: Size,
    private val root: View,
    private val backdrop: View,
    private val previewContainer: View,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val target = Rect()
        backdrop.getDrawingRect(target)
        (root as? android.view.ViewGroup)?.offsetDescendantRectToMyCoords(backdrop, target)
        cropView.setCropTarget(RectF(target))
        if (screenSize.width > 0) {
            val scale = target.width().toFloat() / screenSize.width
            previewContainer.pivotX = 0f
            previewContainer.pivotY = 0f
            previewContainer.scaleX = scale
            previewContainer.scaleY = scale
            previewContainer.translationX = target.left - previewContainer.left.toFloat()
            previewContainer.translationY = target.top - previewContainer.top.toFloat()
        }
    }
}

/** While the user moves the wallpaper, the preview is dimmed and the hint chip too. */
class CropInteractionListener(
    private val fragment: ThemeEditorFragment,
    private val chip: Chip,
    private val previewContainer: View,
) : WallpaperCropView.OnInteractionStateChangedListener {
    override fun onInteractionStateChanged(interacting: Boolean) {
        ThemeEditorFragment.animateDimmed(previewContainer, interacting)
        ThemeEditorFragment.animateDimmed(chip, interacting)
    }
}

/** A state's values as a flow (kind 2: each value as the state has it, the current one first). */
class StateFlowSource(private val state: kotlinx.coroutines.flow.Flow<*>, @JvmField val kind: Int) : FlowSource {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = state.collect { collector.emit(it) }
}

/** The editor's toolbar offers its buttons only once the wallpaper has loaded (kind 4). */
class ToolbarStateCollector(
    private val wallpaper: kotlinx.coroutines.flow.Flow<*>,
    private val toolbar: android.view.ViewGroup,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend {
            wallpaper.collect { value ->
                val loaded = (value as? Result<*>)?.isSuccess == true
                toolbar.isEnabled = loaded
                for (i in 0 until toolbar.childCount) toolbar.getChildAt(i).isEnabled = loaded
            }
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The fragment's panels (CachedValue) are made but never read, so what they give is not known: none. */
class FragmentValueProvider(
    @Suppress("unused") private val fragment: ThemeEditorFragment,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = null
}

/**
 * What the editor asks other screens for (kind 2: an activity started for its result, as the at a
 * glance styles screen is started from the editor's toolbar).
 */
class EditorResultContract(@JvmField val kind: Int) :
    androidx.activity.result.contract.ActivityResultContract<android.content.Intent, androidx.activity.result.ActivityResult>() {
    private val startForResult = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: android.content.Context, input: android.content.Intent) =
        startForResult.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: android.content.Intent?) =
        startForResult.parseResult(resultCode, intent)
}

/** The home preview's scrollbar: shown or not, drawn in hostView (invalidated after a change). */
class ScrollbarDecoration(@JvmField val hostView: View) {
    @JvmField
    var visible: Boolean = true
}

/** The home screen settings the preview follows: whether the scrollbar is hidden on the home screen. */
class HomeSettings(private val preferences: android.content.SharedPreferences) {
    @JvmField
    val hideScrollbarInHome = java.util.function.Supplier {
        preferences.getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false)
    }
}

/**
 * The preview's update when the chosen colour, the wallpaper or the colour style changes (kind 1, a
 * combine step): no file shows what the preview redraws, so it hands on nothing (a guess).
 */
class PreviewContainerUpdater(
    @Suppress("unused") private val fragment: ThemeEditorFragment,
    @Suppress("unused") private val previewContainer: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(color: Any?, wallpaperAndStyle: Any?, continuation: Any?): Any? = Unit
}

/** The editor's start-up job in its view scope (kind 1); what it does is shown nowhere: nothing (a guess). */
class EditorStartupTask(
    @Suppress("unused") private val fragment: ThemeEditorFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/**
 * The editor's apply as the "wallpaper can't be saved" dialog runs it (WallpaperClickListener): applying
 * without saving starts the same apply as the apply button.
 */
class ApplyAction(
    private val button: MaterialButton,
    private val cropView: WallpaperCropView,
    private val chip: Chip,
    private val fragment: ThemeEditorFragment,
    private val loadingView: LoadingAnimationView,
) : WallpaperSaveHandler {
    override fun applyWithoutSaving() = ThemeEditorFragment.startApplying(button, cropView, chip, fragment, loadingView)
}
