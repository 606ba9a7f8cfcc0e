/*
 * Hosts the theme editor screen: a wallpaper crop view, a live home screen preview and a toolbar
 * of five theme actions. onCreate2 stores the WallpaperSource argument in the view model, and
 * onViewCreated then ties the view model's flows to the views for as long as the view lives.
 * onStart and onStop add and remove the preference, dock, theme and content listeners as a pair,
 * and these listeners refresh previewState whenever it is set. Applying starts in startApplying,
 * runs applyWallpaper in the view scope, and ends in setStateSafely, which posts the result and
 * pops the back stack.
 */
package app.core

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeColorsImpl
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.WallpaperCropView
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.ui.LoadingAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import app.core.AnimationConfig as ErrorPresenter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

// Editor for the home screen theme: wallpaper crop, icon pack, glance style, fonts and colors.
class ThemeEditorFragment : BaseFragment(R.layout.theme_editor_fragment),
    SharedPreferences.OnSharedPreferenceChangeListener,
    ActivityResultConsumer,
    ThemeHost,
    HomePreviewListener {

    /**
     * Preview controller that the change callbacks refresh; it stays null until set and is cleared
     * in onDetach, so each callback reads it once into a local and does nothing while it is null.
     */
    @JvmField var previewState: HomeScreenPreviewController? = null

    /**
     * Every dependency below uses SYNCHRONIZED mode, so the provider runs at most once even if
     * first read from several threads, and later reads return the same instance.
     */
    val prefsLazy: Lazy<SharedPreferences> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 7))
    val themeColors: Lazy<ThemeColors> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 8))
    val wallpaperEvents: Lazy<WallpaperEvents> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 9))
    val launcherReloader: Lazy<LauncherReloader> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 10))
    val firstPanel = CachedValue(FragmentValueProvider(this, 0))
    val iconPackService: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 11))
    val dockFragment: Lazy<DockService> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 12))
    val actionController: Lazy<ActionController> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 13))
    val fontService: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 14))
    val glanceService: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 15))
    val themeHost: Lazy<dralalio.launcher.theming.ThemeHost> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 0))
    val themeService: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 1))
    val colorService: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 2))
    val navigationService: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 3))
    val secondPanel = CachedValue(FragmentValueProvider(this, 1))
    val premiumService: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 4))
    val settingsService: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 5))
    val thirdPanel = CachedValue(FragmentValueProvider(this, 2))
    val errorPresenter: Lazy<ErrorPresenter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyProvider(this, 6))
    /**
     * Assigned once in init; getViewModel reads its value and casts it to WallpaperViewModel.
     */
    @JvmField val viewModelLazy: ViewModelProviderLazy
    /**
     * Registered in init with EditorResultContract; each result is handed to the CallbackHub built
     * there.
     */
    val resultLauncher: ActivityResultLauncher<Intent>

    init {
        // The owner lazy uses NONE mode, so it takes no lock and is only resolved when the view
        // model is first requested; the store, extras and factory producers all read that same
        // owner.
        val ownerProducer = OwnerProducer(11, this)
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(12, ownerProducer))
        val viewModelClass = WallpaperViewModel::class
        val storeProducer = ViewModelStoreProducer(owner, 0)
        val extrasProducer = ViewModelStoreProducer(owner, 1)
        val factoryProducer = ViewModelFactoryProducer(8, this, owner)
        viewModelLazy = ViewModelProviderLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)

        // Registers the activity result launcher; only allowed before the fragment is created
        // (Fragment.registerForActivityResult, which these lines had inlined).
        val contract = EditorResultContract(2)
        val callback = CallbackHub(25, this)
        // Each result the contract delivers is passed unchanged to callback.accept2.
        resultLauncher = registerForActivityResult(contract) { callback.accept2(it) }
    }

    /**
     * Theme resource changes redraw the preview at once, on the calling thread.
     */
    override fun onThemeResourcesChanged() {
        val preview = previewState
        if (preview != null) {
            preview.updatePreview()
        }
    }

    /**
     * Same refresh as for theme resources; nothing happens while no preview is attached.
     */
    override fun onIconsChanged() {
        val preview = previewState
        if (preview != null) {
            preview.updatePreview()
        }
    }

    /**
     * Unlike the other two callbacks, a glance style change launches a background task in the
     * preview's own coroutine scope instead of updating in place.
     */
    override fun onGlanceStyleChanged() {
        val preview = previewState
        if (preview != null) {
            CoroutineBuilders.launch(preview.coroutineScope, null, 0, BackgroundTaskLambda(preview, null, 26), 3)
        }
    }

    /**
     * Only the three preview-related keys are handled; a null key or any other key matches no
     * branch and is ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.ICON_SIZE_PERCENTAGE" -> {
                val vm = previewState ?: return
                // The percentage is read again from the icon size source instead of from prefs, so
                // the adapter gets the value that source reports.
                vm.homeScreenAdapter.setIconSizePercentage((vm.iconSizeManager as IconSizeSource).getIconSizePercentage())
            }

            "dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME" -> {
                val controller = previewState?.homeScreenAdapter ?: return
                val scrollbar = controller.scrollbar as ScrollbarDecoration
                // Visibility is the inverse of the hide setting, for example hideScrollbarInHome
                // true gives visible false; the host view is then invalidated so the decoration is
                // redrawn without waiting for another layout pass.
                scrollbar.visible =
                    !(controller.settings as HomeSettings).hideScrollbarInHome.get()
                scrollbar.hostView.invalidate()
            }

            "dralalio.launcher.key.HIDE_DESKTOP_LABELS" -> {
                val vm = previewState ?: return
                // A missing key reads as false, so labels stay shown by default.
                val hide = vm.sharedPreferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
                vm.homeScreenAdapter.setHideLabels(hide)
            }
        }
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // The fade is set before any view exists, so it applies when the fragment first enters.
        enterTransition = Fade()

        val args = arguments
        if (args != null) {
            // From API 33 the class-typed getParcelable overload is used; older releases only have
            // the untyped one, whose result is cast below.
            val source: Parcelable? = if (SdkChecks.AT_LEAST_TIRAMISU) {
                args.getParcelable("arg_wallpaper_source", WallpaperSource::class.java)
            } else {
                args.getParcelable("arg_wallpaper_source")
            }

            if (source != null) {
                // The source is kept under "state_wallpaper_source" in the view model's saved
                // state, which is where the view model looks for it.
                getViewModel().savedState.set(
                    "state_wallpaper_source",
                    source as WallpaperSource
                )
            } else {
                // Arguments that exist but hold no WallpaperSource are rejected here.
                Preconditions.fail("missing WallpaperSource argument")
            }
            return
        }
        // Reached only when the fragment has no arguments at all; it throws an illegal-state error
        // naming this fragment.
        ErrorMessages.throwIllegalState("Fragment ", this, " does not have any arguments.")
    }

    override fun onStart() {
        super.onStart()
        // Every listener added here is removed in onStop in the same order, so callbacks only
        // arrive while the fragment is started; an add without its matching remove would leave the
        // fragment registered after it stops.
        prefsLazy.value.registerOnSharedPreferenceChangeListener(this)
        (dockFragment.value as FloatCallback).callbacks.addListener(this)
        themeHost.value.listeners.addListener(this)
        (actionController.value as ContentLoaderListener).listeners.addListener(this)
        // Tablets may rotate freely, while other devices are held in NOSENSOR mode while the
        // editor is visible.
        val isTablet = requireContext().resources.getBoolean(R.bool.is_tablet)
        activityOrNull().setRequestedOrientation(
            if (isTablet) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        )
    }

    override fun onStop() {
        super.onStop()
        prefsLazy.value.unregisterOnSharedPreferenceChangeListener(this)
        (dockFragment.value as FloatCallback).callbacks.removeListener(this)
        themeHost.value.listeners.removeListener(this)
        (actionController.value as ContentLoaderListener).listeners.removeListener(this)
        // Orientation goes back to UNSPECIFIED when the editor stops, whatever was set in onStart.
        activityOrNull().setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is cleared, later preference or theme callbacks find no preview and return
        // early.
        previewState = null
    }

    override fun onViewCreated(view: View) {
        val guidelineTop = view.findViewById<Guideline>(R.id.guideline_top)
        val guidelineBottom = view.findViewById<Guideline>(R.id.guideline_bottom)
        val backdrop = view.findViewById<View>(R.id.wallpaper_crop_target_dummy)
        val wallpaperView = view.findViewById<WallpaperCropView>(R.id.wallpaper_view)
        val previewContainer = view.findViewById<ViewGroup>(R.id.preview_container)

        val buttonBack = view.findViewById<MaterialButton>(R.id.button_back)
        val buttonApply = view.findViewById<MaterialButton>(R.id.button_apply)

        val loadingAnimation = view.findViewById<LoadingAnimationView>(R.id.loading_animation_view)
        val wallpaperHint = view.findViewById<Chip>(R.id.wallpaper_hint)

        // The five toolbar buttons fill this array in toolbar order. The same list also drives the
        // tooltips and ThemeUpdateContinuation.
        val arr = arrayOfNulls<MaterialButton>(5)
        val actionsToolbar = view.findViewById<FloatingToolbarLayout>(R.id.actions_toolbar)
        val buttonIconPack: MaterialButton =
            actionsToolbar.findViewById<MaterialButton>(R.id.button_icon_pack).also({
                arr[0] = it
            })
        val buttonAtAGlance: MaterialButton =
            actionsToolbar.findViewById<MaterialButton>(R.id.button_at_a_glance_style).also({
                arr[1] = it
            })
        val buttonFonts: MaterialButton = actionsToolbar.findViewById<MaterialButton>(R.id.button_fonts).also({
            arr[2] = it
        })
        val buttonThemeColor: MaterialButton =
            actionsToolbar.findViewById<MaterialButton>(R.id.button_theme_color).also({
                arr[3] = it
            })
        val buttonGlobalSettings: MaterialButton =
            actionsToolbar.findViewById<MaterialButton>(R.id.button_global_settings).also({
                arr[4] = it
            })
        // All five slots were filled just above, so the non-null cast in the loop holds for every
        // element.
        val buttons = listOf(*arr)
        for (item in buttons) {
            val button = item as MaterialButton
            ShapeUtils.setTooltipText(button, button.contentDescription)
        }

        val context = view.context

        // The real screen size drives both the backdrop's aspect ratio and the preview's pixel
        // size, so crop and preview share one geometry.
        val realSize = AppsLauncherPresenter.getRealScreenSize(activityOrNull())
        val h = realSize.height
        val w = realSize.width

        ViewInsetsKt.setOnApplyWindowInsetsListener(
            view,
            GuidelineInsetsListener(
                guidelineTop,
                guidelineBottom,
                1
            )
        )

        // For a 1080 x 2400 screen the ratio becomes "1080:2400", so the crop target keeps the
        // screen's shape whatever space the layout gives it.
        backdrop.layoutParams = (backdrop.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "$w:$h"
        }
        // On each layout change this listener gets the crop view, screen size, root, backdrop and
        // preview container, so the crop area can follow the backdrop's new bounds.
        backdrop.addOnLayoutChangeListener(
            CropTargetLayoutListener(wallpaperView, realSize, view, backdrop, previewContainer)
        )

        wallpaperView.setBackdropOverlayAlpha(0.45f)

        val radius = CardLayoutFactory.dimensionPixels(context, R.dimen.corner_radius_large)
        wallpaperView.setCornerRadius(radius)

        // The container is sized in raw screen pixels, for example 1080 x 2400, so the preview
        // lays out exactly like the real home screen.
        previewContainer.layoutParams =
            (previewContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = w
                height = h
            }

        val wallpaperFlow = StateFlowSource(getViewModel().wallpaper, 2)
        val selectedColorFlow = StateFlowSource(getViewModel().selectedColor, 2)
        val editorMode = getViewModel().editorMode
        // Each collector below is launched in the view lifecycle scope from getScope, so
        // collection is tied to this view rather than to the fragment instance.
        FlowOps.launchIn(
            OnEachFlow(editorMode, WallpaperCropUpdater(wallpaperView, null, 0), 2),
            getScope()
        )
        CoroutineBuilders.launch(
            getScope(), null, 0,
            ToolbarStateCollector(wallpaperFlow, actionsToolbar, null, 4), 3
        )
        // mapNotNull drops both a null wallpaper and a failed result, so only loaded bitmaps, each
        // wrapped in a CropBitmap, reach the crop view.
        FlowOps.launchIn(
            OnEachFlow(
                getViewModel().wallpaper.mapNotNull { loaded -> loaded?.getOrNull()?.let { CropBitmap(it.bitmap) } },
                WallpaperCropUpdater(wallpaperView, null, 1), 2
            ),
            getScope()
        )
        // Null palette states are skipped; each non-null one is given to ThemeUpdateContinuation
        // together with the buttons, loader, hint and toolbar views.
        FlowOps.launchIn(
            OnEachFlow(
                getViewModel().paletteState.flow.filterNotNull(),
                ThemeUpdateContinuation(
                    wallpaperView, buttonBack, buttonApply, loadingAnimation,
                    wallpaperHint, actionsToolbar, buttons, null
                ),
                2
            ),
            getScope()
        )
        val hintVisible = getViewModel().wallpaperHintVisible
        FlowOps.launchIn(
            OnEachFlow(hintVisible, PreviewTaskLambda(wallpaperHint, this, view, null, 4), 2),
            getScope()
        )
        val colorStyle = getViewModel().colorStyle
        // distinctUntilChanged stops an equal wallpaper and style pair from being emitted twice,
        // so the preview is rebuilt only when one of them really changes.
        val wallpaperAndStyle = FlowOps.distinctUntilChanged(
            CombinedFlow(wallpaperFlow, colorStyle, FlowPairing(3, 6, null), 0)
        )
        // The preview container is updated from the latest selected color together with the latest
        // wallpaper and style pair.
        FlowOps.launchIn(
            CombinedFlow(
                selectedColorFlow,
                wallpaperAndStyle,
                PreviewContainerUpdater(this, previewContainer, null, 1),
                0
            ),
            getScope()
        )

        buttonBack.setOnClickListener(ClickHandler(this, 0))

        // The apply listener gets every view that startApplying disables, fades or animates.
        buttonApply.setOnClickListener(
            WallpaperClickListener(this, buttonApply, wallpaperView, wallpaperHint, loadingAnimation, 1)
        )

        // Crop interaction changes are reported with the hint chip and the preview container.
        wallpaperView.setOnInteractionStateChangedListener(
            CropInteractionListener(this, wallpaperHint, previewContainer)
        )

        buttonIconPack.setOnClickListener(ClickHandler(this, 1))

        buttonAtAGlance.setOnClickListener(ClickHandler(this, 2))

        buttonFonts.setOnClickListener(ClickHandler(this, 3))

        buttonThemeColor.setOnClickListener(ClickHandler(this, 4))

        buttonGlobalSettings.setOnClickListener(ClickHandler(this, 5))

        // The startup task runs in the same view scope as the flow collectors.
        CoroutineBuilders.launch(getScope(), null, 0, EditorStartupTask(this, null, 1), 3)
        // Bound to the view lifecycle owner, so the back callback goes away with the view and is
        // added again if the view is recreated.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner(), EditorBackCallback(this, view))
    }

    /**
     * Posts a Bundle under the "themeEditor" key whose "hasAppliedWallpaper" entry is the given
     * flag, then pops this fragment off its parent's back stack, which closes the editor.
     */
    fun setStateSafely(hasConfirmedExit: Boolean) {
        ThemeNavigator.setResult(
            this,
            "themeEditor",
            Bundle().apply {
                putBoolean("hasAppliedWallpaper", hasConfirmedExit)
            })

        parentFragmentManager.popBackStack()
    }

    /**
     * The cast holds because the lazy was built in init with WallpaperViewModel as its class.
     */
    fun getViewModel(): WallpaperViewModel =
        viewModelLazy.value as WallpaperViewModel

    /**
     * Every coroutine in this fragment is launched in this scope, taken from the view lifecycle
     * owner.
     */
    fun getScope(): ViewLifecycleScope =
        Checks.lifecycleScopeOf(viewLifecycleOwner())

    companion object {

        /**
         * The compiled accessor of the suspend wallpaper step that LoadingState's frame re-enters; the step
         * it resumes is not shown by any file, so it ends at once.
         */
        @JvmStatic
        @JvmName("access\$setWallpaper")
        fun setWallpaperFrame(fragment: ThemeEditorFragment, source: Any?, bitmap: Any?, frame: ResolvableSource): Any = Unit

        @JvmStatic
        fun animateDimmed(view: View, dimmed: Boolean) {
            // Dimming is fast and deep (alpha 0.25 over 250 ms), while restoring is slow (alpha
            // 1.0 over 1250 ms) and uses the slower easing.
            view.animate().alpha(if (dimmed) 0.25f else 1.0f).setDuration(if (dimmed) 250L else 1250L)
                .setInterpolator(if (dimmed) Easings.STANDARD else SlowEasings.STANDARD)
                .start()
        }

        @JvmStatic
        fun startApplying(
            button: MaterialButton,
            cropView: WallpaperCropView,
            chip: Chip,
            fragment: ThemeEditorFragment,
            loadingView: LoadingAnimationView
        ) {
            // The apply button and the crop view are disabled before the work starts, so the crop
            // can no longer be changed while it is being saved.
            button.isEnabled = false
            cropView.isEnabled = false
            cropView.setShouldDrawBackdrop(false)
            // The hint chip fades out over 250 ms and then runs an EmojiTask holding the chip.
            chip.animate().alpha(0.0f).setInterpolator(Easings.FADE_OUT)
                .setDuration(250L).withEndAction(EmojiTask(27, chip))
            // The apply work runs in the fragment's view scope.
            CoroutineBuilders.launch(
                fragment.getScope(), null, 0,
                ApplyWallpaperTask(fragment, cropView, loadingView, null, 12), 3
            )
        }

        // Crops and applies the wallpaper (unless an existing theme is edited), applies the
        // theme colors, records the theme event and closes the editor.
        @JvmStatic
        suspend fun applyWallpaper(
            fragment: ThemeEditorFragment,
            cropView: WallpaperCropView,
            loadingView: LoadingAnimationView
        ) {
            // Only the Lazy handles are taken here; the dependencies are first resolved where they
            // are used below.
            val themeColors = fragment.themeColors
            val errorPresenter = fragment.errorPresenter
            loadingView.startAnimation()
            // Crop, save and system apply run only when the editor is not editing an existing
            // theme; when it is, the flow goes straight to the colors.
            if (fragment.getViewModel().editorMode.value !is EditingExistingTheme) {
                val source = cropView.wallpaperBitmap
                // With no bitmap in the crop view the result is null, and it follows the same
                // failure path as a crop that returns null.
                val bitmap = if (source == null) {
                    null
                } else {
                    cropView.setInteractive(false)
                    // The crop view is made non-interactive and the crop runs on the background
                    // dispatcher; this function suspends until the bitmap is ready.
                    CoroutineBuilders.withContext(
                        BackgroundDispatcher.INSTANCE,
                        LauncherTaskContinuation(cropView, source, null, 23)
                    )
                } as Bitmap?
                if (bitmap == null) {
                    // On each failure branch the loader is stopped and the error shown before
                    // returning, so no colors are changed and the editor stays open.
                    loadingView.stopAnimation()
                    ErrorPresenter.showError(
                        errorPresenter.value,
                        IllegalStateException("Failed to apply wallpaper")
                    )
                    return
                }
                // The bitmap is recycled right after saving and is not touched again, whether the
                // save worked or not.
                val wallpaperResult = fragment.getViewModel().saveWallpaperBitmap(bitmap)
                bitmap.recycle()
                val wallpaperError = wallpaperResult.exceptionOrNull()
                if (wallpaperError != null) {
                    loadingView.stopAnimation()
                    ErrorPresenter.showError(errorPresenter.value, wallpaperError as WallpaperException)
                    return
                }
                (fragment.activityOrNull() as ThemeEditorActivity).wallpaperApplied = true
                // The user wallpaper is applied to WallpaperTarget.BOTH.
                val themeResult = fragment.getViewModel().applyUserWallpaper(WallpaperTarget.BOTH)
                val themeError = themeResult.exceptionOrNull()
                if (themeError != null) {
                    loadingView.stopAnimation()
                    ErrorPresenter.showError(errorPresenter.value, themeError as WallpaperException)
                    return
                }
            }

            // The seed color changes only when the user picked one; with no selection the current
            // seed is kept.
            val selection = fragment.getViewModel().selectedColor.value
            if (selection != null) {
                val color = selection.color
                (themeColors.value as ThemeColorsImpl).setSeedColor(color, true)
            }
            val colors = themeColors.value
            // The color style is always written, even when no color was selected.
            val colorStyle = fragment.getViewModel().colorStyle.value
            (colors as ThemeColorsImpl).setColorStyle(colorStyle, true)
            loadingView.stopAnimation()

            val viewModel = fragment.getViewModel()
            val analytics = viewModel.analytics
            val currentTheme =
                viewModel.theme.value
            // A failed or missing theme result gives null, and that case is reported further down.
            val theme = currentTheme?.getOrNull() as Theme?
            if (theme != null) {
                val themeId = theme.id
                // When editing an existing theme, the edit event is logged without any draft
                // check.
                if (viewModel.editorMode.value is EditingExistingTheme) {
                    (analytics.value as AnalyticsImpl).logEvent("user_theme_edited", theme)
                } else {
                    // A new theme is logged only if the current theme id equals the saved draft
                    // id; on a mismatch the error is reported, nothing is logged, and the flow
                    // still goes on.
                    val draftId = viewModel.savedState.get("state_draft_theme_id") as String?
                    if (themeId != draftId) {
                        ErrorReporter.report(
                            IllegalStateException("Current theme ($themeId) does not match draft theme ($draftId)")
                        )
                    } else {
                        (analytics.value as AnalyticsImpl).logEvent("user_theme_created", theme)
                    }
                }
            } else {
                ErrorReporter.report(IllegalStateException("Theme was edited but there is no current theme"))
            }

            // Once the event is logged or reported, a wallpaper change is emitted, the launcher is
            // reloaded, and the editor closes with hasAppliedWallpaper set to true.
            val wallpaperChanged = (fragment.wallpaperEvents.value as WallpaperEventsImpl).wallpaperChanged
            wallpaperChanged.emit(true)
            fragment.launcherReloader.value.reload()
            fragment.setStateSafely(true)
        }
    }
}
