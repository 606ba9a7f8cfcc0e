/*
 * Renders one theme card in a list: a live home-screen preview tile, a restriction chip, a tinted
 * pro badge and an artist signature image. bind skips an item equal to the current one; otherwise
 * it cancels the previous coroutine scope and creates a new one on the main thread. That scope
 * both follows the adapter's layout state and runs a bind task. The internal suspend methods do
 * the per-item work of styling the badge, loading the signature, building the preview tile and
 * scaling its text. unbind cancels the scope, returns the preview tile to the adapter's shared
 * pool and clears any error, so a recycled holder starts empty.
 */
package app.core

import app.core.ClickActionHandler2 as ThemeClickListener
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.preview.PreviewScrollbarView
import dralalio.launcher.text.FontLoader as TextScaleSettings
import dralalio.launcher.ui.LoadingAnimationView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State carried between bind and unbind lives in boundItem, previewJob, currentPreview and error;
 * everything else is fixed views found once at construction.
 */
class ThemeCardViewHolder(
    private val adapter: ThemePreviewAdapter,
    view: View,
    inflater: LayoutInflater
) : ThemeItemHolder(view) {

    /**
     * Used as the parent of every per-bind SupervisorJob, so cancelling it would end the work of
     * all binds, while the supervisor keeps one failing child from cancelling its siblings.
     */
    private val lazyScope = AppUtils.create(adapter.themeInfo.settingsFlags)

    private val context = view.context
    internal val themeBackground = view.findViewById<ImageView>(R.id.theme_background)
    @JvmField internal val loadingView = view.findViewById<LoadingAnimationView>(R.id.loading_animation_view)
    internal val errorTitleView = view.findViewById<TextView>(R.id.error_title_text_view)
    private val previewScrollbar = view.findViewById<PreviewScrollbarView>(R.id.scroll_view)
    private val previewList = view.findViewById<ViewGroup>(R.id.theme_preview_list)
    private val proBadgeBackground = view.findViewById<View>(R.id.pro_badge_background)
    private val proBadgeIcon = view.findViewById<ImageView>(R.id.pro_badge_icon)
    private val applyStateChip = view.findViewById<MaterialButton>(R.id.apply_state_chip)
    private val signatureImage = view.findViewById<ImageView>(R.id.signature_image_view)

    private val previewAdapter =
        HomePreviewAdapter(adapter.layoutInflaters, previewScrollbar, previewList, inflater)

    /**
     * Holds the scope created by the latest bind; it is cancelled and replaced on the next bind
     * and cancelled and nulled on unbind.
     */
    private var previewJob: CoroutineScope? = null
    /**
     * The tile currently attached to previewList; this holder owns it until it is removed from the
     * group and handed back to adapter.tilePool.
     */
    private var currentPreview: HomeTileBase? = null

    @JvmField internal var error: Throwable? = null
    /**
     * Compared with equals in bind; unbind resets it to null so a recycled holder always rebinds,
     * even to an equal item.
     */
    private var boundItem: Any? = null

    init {
        view.outlineProvider = ThemeCardOutline(2, adapter)
        view.clipToOutline = true

        AppUtils.throwIfFailed(context, R.dimen.default_clock_text_size)
    }

    override fun bind(item: Any) {
        if (item == boundItem) return
        boundItem = item

        // The previous item's flows and tasks must stop before new ones start, or they could keep
        // writing into views that now show another item.
        previewJob?.cancel(null)

        val scope = CoroutineScope(SupervisorJob(lazyScope) + Dispatchers.Main)
        val themeItem = item as ThemeBindItem
        val themeAdapter = adapter
        val layoutState = themeAdapter.layoutState
        val onLayoutChanged = PreviewUpdateAction(this, themeItem, null, 1)
        // The observation runs inside the per-bind scope, so cancelling previewJob also stops
        // layout updates for the old item.
        BitmapUtils2.launchIn(OnEachFlow(layoutState, onLayoutChanged, 2), scope)
        val bindTask = PreviewBindTask(this, themeItem, themeAdapter, null, 25)
        scope.launch(block = bindTask)

        val settings = themeItem.settings
        // Ordinal 0 defers to the global hide-desktop-labels preference (default false), 1 always
        // shows labels and 2 always hides them.
        val hideLabels = when (settings.labelVisibility.ordinal) {
            0 -> themeAdapter.preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
            1 -> false
            2 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        previewAdapter.setLabelsHidden(hideLabels)
        previewAdapter.setPreviewOptions(settings.previewOptions)

        val restriction = (themeItem.restriction as? ThemeRestriction)

        // A null restriction and NoRestriction both give no chip; the two pro-related cases share
        // the pro icon, and a missing icon pack uses the info icon.
        val chip = when (restriction) {
            null -> null
            is BeyondFreeLimit -> ChipInfo(
                R.string.theme_beyond_free_limit_chip_label,
                R.drawable.ic_ip_act_niagara_pro
            )
            is ContainsProFeatures -> ChipInfo(
                R.string.theme_contains_pro_features_chip_label,
                R.drawable.ic_ip_act_niagara_pro
            )
            is MissingIconPack -> ChipInfo(
                R.string.theme_missing_icon_pack_chip_label,
                R.drawable.ic_ip_act_info
            )
            is NoRestriction -> null
            else -> throw NoWhenBranchMatchedException()
        }

        applyStateChip.visibility = if (chip == null) View.GONE else View.VISIBLE
        // The listener is cleared when there is no chip so a recycled chip cannot run the previous
        // item's click action.
        chip?.let { chipInfo ->
            applyStateChip.setText(chipInfo.label)
            applyStateChip.setIconResource(chipInfo.icon)
            applyStateChip.setOnClickListener(ThemeClickListener(11, themeAdapter, restriction))
        } ?: run {
            applyStateChip.setOnClickListener(null)
        }

        signatureImage.setOnClickListener(
            ThemeClickListener(
                12,
                themeItem,
                themeAdapter
            )
        )

        // Stored last, so the next bind or unbind cancels everything launched above.
        previewJob = scope
    }

    /**
     * i is a layout height and f a scale factor. The computed padding is clamped between the two
     * dimension bounds, scaled by f and rounded. It is then clamped again to at least minPadding
     * and at most the height left after the larger of the status-bar and cutout top insets and the
     * bottom inset are taken off. For example, i=2000, top 80, cutout 100 and bottom 50 leave
     * 1850. The upper bound is never below minPadding, so the clamp range stays valid.
     */
    fun updateTopPadding(i: Int, f: Float) {
        val insetsInfo = adapter.themeInfoHolder
        val systemInsets = (insetsInfo as WindowInsetsInfo).systemBars
        val companion = WindowInsetsInfo.Companion
        val bottomInset = systemInsets.bottom
        val ctx = context
        val scaledPadding = CoordinateUtil.roundToInt(
            MathUtils.clamp(
                companion.computeTopPadding(ctx, i, bottomInset),
                AppUtils.throwIfFailed(ctx, R.dimen.favorites_top_padding_min_default),
                AppUtils.throwIfFailed(ctx, R.dimen.home_screen_top_padding_max)
            ) * f
        )
        val minPadding = AppUtils.throwIfFailed(ctx, R.dimen.favorites_top_padding_min)
        val x = insetsInfo as WindowInsetsInfo
        val available = i - Math.max(x.systemBars.top, x.cutout.top) -
            systemInsets.bottom
        val padding = MathUtils.clamp(
            scaledPadding,
            minPadding,
            if (available < minPadding) minPadding else available
        )
        // With no preview tile, or a tile with no view, nothing is applied.
        currentPreview?.let { p ->
            p.view?.let { CoordinateUtil.setTopPadding(it, padding) }
        }
    }

    override fun unbind() {
        previewJob?.cancel(null)
        previewJob = null

        boundItem = null
        // The view is detached before recycling so a pooled tile has no parent when another holder
        // adds it.
        currentPreview?.let { p ->
            previewList.removeView(p.view)
            currentPreview = null
            adapter.tilePool.recycle(p)
        }
        if (error != null) {
            errorTitleView.visibility = View.GONE
            error = null
        }
    }

    /**
     * Renders the drawable to a bitmap on the Default dispatcher and derives the badge background
     * and icon tint from it.
     */
    internal suspend fun applyBackground(drawable: Drawable) {
        val bitmap = withContext(Dispatchers.Default, DrawableBitmapTask(drawable, null, 0)) as Bitmap
        val width = bitmap.width
        val d = width.toDouble()
        // With a width of 1080, cornerSize is 270 and the sampled rect is (810, 0, 1080, 270), a
        // square a quarter of the width wide.
        val cornerSize = 0.25 * d
        // Sample the top-right corner of the wallpaper, where the badge sits
        val rect = Rect(
            CoordinateUtil.roundToInt(d - cornerSize),
            0,
            width,
            CoordinateUtil.roundToInt(cornerSize)
        )
        val dominantColor = ResourceKind.findDominantColor(ResourceKind.Unspecified, bitmap, rect, 2)
        // onWallpaperColor at alpha 204 of 255; it is both the reference for the contrast step and
        // the tint for the badge icon.
        val i = ColorUtils.withAlpha(
            ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6),
            204
        )
        val isDark = ThemeColors.isDarkMode(context)
        val shiftedColor =
            CalendarUtils.fromColorInt(dominantColor).shift(0.1)
                .toColorInt()
        // The shifted dominant color is adjusted against i, with a different mode argument in dark
        // and light themes.
        val badgeColor =
            ColorContrast.ensureContrast(shiftedColor, i, if (isDark) 2 else 1, false, 5.0)
        proBadgeBackground.background = GradientDrawables.create(badgeColor, -45.0f, 0.25f, 1.0f)

        val vector = context.getDrawable(R.drawable.ic_ip_act_niagara_pro)
        val tinted = BitmapUtils2.tint(vector, i)
        proBadgeIcon.setImageDrawable(BadgeIconDrawable.fromDrawable(tinted, context))
    }

    /**
     * Returns quietly when the item has no artist info or no signature; only remote signature
     * images are handled, and any other kind throws.
     */
    internal suspend fun loadSignature(item: ThemeBindItem) {
        val artistInfo = item.artistInfo ?: return
        val signature = artistInfo.signature ?: return
        // The loaded image reaches the view through this listener, set as the request target; an
        // error result is rethrown as an exception instead.
        val listener = SignatureListener(16, this, item)

        val ctx = context
        val image = signature.image
        val request = ImageRequestBuilder(ctx)

        when (image) {
            is RemoteSignatureImage -> {
                request.data = image.url
                request.memoryCacheKey = image.cacheKey
                request.diskCacheKey = image.cacheKey
                request.target = listener
            }
            else -> throw NoWhenBranchMatchedException()
        }

        request.allowHardware = false

        // The decode size is fixed to the view's layout-param width and height.
        val size = ImageSizes.of(
            signatureImage.layoutParams.width,
            signatureImage.layoutParams.height
        )
        request.sizeResolver = FixedSizeResolver(size)

        val builtRequest = request.build()
        val result = ImageLoaders.get(ctx).execute(builtRequest)
        if (result is ErrorImageResult) {
            throw ImageErrors.toThrowable(result)
        }
    }

    /**
     * An unknown glance style id fails a precondition and returns before the preview is touched.
     */
    internal suspend fun bindPreviewStyle(themeItem: ThemeBindItem) {
        val group = previewList
        val themeAdapter = adapter
        val fontScheme = themeAdapter.fontScheme
        val baseFont = fontScheme.baseFont

        val styleEntry = themeAdapter.glanceStyles.findById(themeItem.glanceStyleId) ?: run {
            Preconditions.fail("Unknown at a glance style id: ${themeItem.glanceStyleId}")
            return
        }
        val style = themeAdapter.glanceStyleLoader.load(styleEntry, baseFont).getOrThrow()

        // Pool key: holder view type in the high bits, style variant in the low bits
        val key = (itemViewType shl 16) or style.variantId()
        var existing = currentPreview

        // With itemViewType 3 and variantId 5 the key is 196613. A tile with a different id is
        // detached and recycled; a tile with the same key is reused in place.
        if (existing != null && existing.id != key) {
            group.removeView(existing.view)
            currentPreview = null
            themeAdapter.tilePool.recycle(existing)
            existing = null
        }

        var isNew = false
        val tile = if (existing != null) {
            existing
        } else {
            val pooled = themeAdapter.tilePool.obtain(key)
            // A pooled object is used only if it is a HomeTileBase; otherwise a new tile is
            // created for this key.
            val created = if (pooled is HomeTileBase) pooled else themeAdapter.scrollbarView.createTile(group, key) as HomeTileBase
            currentPreview = created
            isNew = true
            created
        }

        // Padding is set before styling, from the current layout height and the item's top-padding
        // scale.
        updateTopPadding(themeAdapter.layoutState.value.height, themeItem.settings.topPaddingScale)

        val fontSettings = themeItem.fontSettings
        val fontInfo = fontScheme.resolve(fontSettings).getOrThrow()
        val f = (themeAdapter.textScaleSource as TextScaleSettings).readScale()
        // The user's text scale multiplies the font's own scale, e.g. 1.1 × 0.9 = 0.99.
        val scale = fontInfo.textScale() * f
        val timeInfo = FontStyle(fontInfo.typeface(), scale)

        tile.onBind(style, themeAdapter, themeItem.glanceTint)
        tile.applyLabelStyle(timeInfo, style)
        val forceDarkText = themeItem.forceDarkText
        tile.applyColors(themeItem.themedContext, themeItem.glanceTint, style)

        // Only a newly obtained tile is added, at index 0 and after it is fully styled; a reused
        // tile is already in the group.
        if (isNew) {
            group.addView(tile.view, 0)
        }
    }

    internal suspend fun loadThemeData(
        themeItem: ThemeBindItem,
        request: LoadRequest,
        scope: CoroutineScope,
        callback: LoadCallback
    ) {
        // The data task runs in the caller's scope while this method suspends in awaitThemeData
        // with DialogActionHandler as its result handler.
        scope.launch(block = ThemeDataTask(this, request, themeItem, callback, null, 11))

        awaitThemeData(
            context,
            request,
            onResult = DialogActionHandler(themeItem, callback, this, 21)
        )
    }

    internal suspend fun applyTextScale(themeItem: ThemeBindItem) {
        val themeAdapter = adapter
        val fontScheme = themeAdapter.fontScheme
        val fontSettings = themeItem.fontSettings

        val fontInfo = fontScheme.resolve(fontSettings).getOrThrow()
        val f = (themeAdapter.textScaleSource as TextScaleSettings).readScale()
        val textScale = fontInfo.textScale() * f
        val scrollbarScale = fontInfo.scrollbarTextScale() * f
        val typeface = fontInfo.typeface()
        // Both typefaces come from the same call; only the scales differ between scrollbar and
        // entries.
        val scrollbarTypeface = fontInfo.typeface()

        // Size is computed from the remembered original. For example, 14 px at scale 1.2 gives
        // 16.8 px on every call, not 20.16 on the second; unit 0 is pixels.
        fun updateTextSize(tv: TextView) {
            // The unscaled size is remembered in a tag so repeated scaling doesn't compound
            val originalSize = (tv.getTag(R.id.original_text_size) as? Float) ?: run {
                val size = tv.textSize
                tv.setTag(R.id.original_text_size, size)
                size
            }
            // setTextSize is skipped when the size already matches, avoiding a needless relayout.
            if (tv.textSize != originalSize * textScale) {
                tv.setTextSize(0, originalSize * textScale)
            }
        }

        // The scrollbar takes its own scale and is refreshed; each preview entry's TextView then
        // gets the typeface and scaled size.
        val c = previewAdapter
        val scrollbar = c.scrollbarController as ScrollbarController
        scrollbar.paint.setTypeface(scrollbarTypeface)
        scrollbar.textScale = scrollbarScale
        scrollbar.refresh()
        for (entry in c.items) {
            val tv = (entry as PreviewEntry).view
            tv.setTypeface(typeface, typeface.style)
            updateTextSize(tv)
        }
    }

    companion object {

        const val INITIAL_STATE = 0

    }
}
