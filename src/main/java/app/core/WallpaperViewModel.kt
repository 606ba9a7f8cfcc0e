package app.core

import android.app.Application
import android.app.WallpaperColors
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.core.content.edit
import androidx.core.graphics.drawable.toBitmap
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.UserWallpaperManager
import coil3.asDrawable
import coil3.request.ErrorResult
import coil3.request.SuccessResult
import java.io.File
import java.util.UUID
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

@OptIn(ExperimentalCoroutinesApi::class)
class WallpaperViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), KoinComponent {

    companion object {
        private const val STATE_USER_WALLPAPER_ID = "state_wallpaper_id"
    }

    private var themeApplied = false

    private val application: LauncherApplication = getApplication()
    private val themeManager: ThemeManager by inject()
    private val themeFactory: ThemeFactory by inject()
    private val themeSettings: ThemeTarget by inject()
    private val wallpaperStore: SuggestionEngine by inject()
    private val userWallpaperManager: UserWallpaperManager by inject()
    private val launcherPreferences: LauncherPreferences by inject()
    private val errorReporter: ErrorReporter by inject()

    private val userWallpaperIdFlow: MutableStateFlow<WallpaperId?> =
        savedStateHandle.getMutableStateFlow(STATE_USER_WALLPAPER_ID, null)

    /**
     * Id of the user wallpaper that belongs to the draft theme.
     */
    private var userWallpaperId: WallpaperId? by userWallpaperIdFlow

    private val wallpaperSourceChannel: StateFlow<WallpaperSource?> =
        savedStateHandle.getStateFlow("state_wallpaper_source", null)

    /**
     * Wallpaper of the selected source; null while it is being loaded.
     */
    val wallpaper: StateFlow<Result<ImageResult.Success>?> = wallpaperSourceChannel
        .filterNotNull()
        .mapLatest { loadWallpaper(it) }
        .let { loadedWallpapers ->
            flow<Result<ImageResult.Success>?> {
                // Null goes out only once, before the first load; later source changes keep the
                // previous result until the new one arrives, because mapLatest emits nothing in
                // between.
                emit(null)
                emitAll(loadedWallpapers)
            }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * True whenever the wallpaper is null, so before the first source is set and during the first
     * load.
     */
    val isWallpaperLoading: StateFlow<Boolean> = wallpaper
        .mapLatest { it == null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val wallpaperError = MutableStateFlow<Throwable?>(null)

    private val wallpaperVersionChannel = MutableStateFlow(0)

    val wallpaperVersion: StateFlow<Int> = wallpaperVersionChannel.asStateFlow()

    /** The loaded wallpaper's palette (the theme colour sheet offers its colours, ClickHandler 4); null until one loads. */
    @JvmField val wallpaperPalette = FlowState(
        wallpaper.mapLatest { loaded -> loaded?.getOrNull()?.let { WallpaperPaletteState(it.palette) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    )

    /** A state that Java readers take the current value of through [flow]. */
    class FlowState<T>(@JvmField val flow: StateFlow<T>)

    val theme: StateFlow<Result<Theme>?> = wallpaperSourceChannel
        .filterNotNull()
        .flatMapLatest { themeManager.activeTheme }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Shown only when a source is set and both the wallpaper and the theme loaded successfully;
     * any failure or pending load hides it.
     */
    val applyButtonState: StateFlow<ApplyButtonState> = combine(
        wallpaperSourceChannel,
        wallpaper,
        theme
    ) { source, loadedWallpaper, currentTheme ->
        if (source == null || loadedWallpaper?.isSuccess != true || currentTheme?.isSuccess != true) {
            ApplyButtonState.HIDDEN
        } else {
            ApplyButtonState.VISIBLE
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ApplyButtonState.HIDDEN)

    /** The saved state, as the theme editor (ThemeEditorFragment) reads and writes it. */
    val savedState: SavedStateHandle get() = savedStateHandle

    /** The analytics tracker that the editor logs its theme events with (ThemeEditorFragment). */
    val analytics: Lazy<AnalyticsTracker> = inject()

    /** The batch settings that the editor's icon pick is queued on (ClickActionHandler2 10). */
    @JvmField
    val batchSettings: BatchSettings = get()

    /** The theme colour the user picked in the editor; null keeps the theme's seed colour. */
    val selectedColor = MutableStateFlow<ColorSelection?>(null)

    /** The colour style that applying the theme stores (ThemeColorsImpl.setColorStyle). */
    val colorStyle = MutableStateFlow(0)

    /**
     * The editor's palette (ClickHandler 2 and 4): the colour palette built on the picked colour, else on the
     * wallpaper's main colour, its colours for the tiles, the colour style as the fallback family; null until a
     * wallpaper loads.
     */
    @JvmField val paletteState = FlowState(
        combine(wallpaperPalette.flow, selectedColor, colorStyle) { loaded, picked, style ->
            loaded?.palette?.let {
                val base = picked?.color ?: it.bias
                val palette = ColorPalette(base, it.bias, it.isDark(null))
                PaletteState(palette, TileTheme(palette.colors), PaletteState.FallbackColors(style), base)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    )

    /**
     * The theme being edited, when the editor opened an existing one; null while a new theme is
     * made from the wallpaper (this model always drafts one, see createDraftTheme).
     */
    val editorMode = MutableStateFlow<EditingExistingTheme?>(null)

    /**
     * The wallpaper hint chip (PreviewTaskLambda 4): the drag and zoom hint once the wallpaper has loaded, the
     * unavailable hint while it cannot be saved with the theme, else hidden.
     */
    val wallpaperHintVisible: StateFlow<ChipVisibility> = combine(wallpaper, wallpaperError) { loaded, error ->
        when {
            error != null || loaded?.isFailure == true -> ChipVisibility.WALLPAPER_UNAVAILABLE
            loaded != null -> ChipVisibility.DRAG_ZOOM_HINT
            else -> ChipVisibility.HIDDEN
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ChipVisibility.HIDDEN)

    /**
     * The wallpaper's state as the editor's apply click reads it (WallpaperClickListener): unavailable
     * while the selected wallpaper failed to load, so it cannot be saved with the theme.
     */
    @JvmField
    val state = EditorState(
        combine(wallpaper, wallpaperError) { loaded, error ->
            if (error != null || loaded?.isFailure == true) WallpaperStatus.WALLPAPER_UNAVAILABLE else null
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    )

    class EditorState(@JvmField val status: StateFlow<WallpaperStatus?>)

    init {
        // Every new source, including the first, clears the error left by the previous one.
        wallpaperSourceChannel
            .onEach { wallpaperError.value = null }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            createDraftTheme()
        }
    }

    /**
     * viewModelScope is already cancelled here, so the restore runs in its own scope on the main
     * thread.
     */
    override fun onCleared() {
        val previousThemeId = savedStateHandle.get<String>("state_previous_theme_id")

        // themeApplied is set only by a successful applyUserWallpaper; otherwise the theme saved
        // before the draft was applied is restored.
        if (!themeApplied && previousThemeId != null) {
            // not applied so we need to restore previous theme
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                themeManager.restoreTheme(previousThemeId)
            }
        }
    }

    /**
     * Sets the wallpaper version; while the user wallpaper source is selected it is applied to the theme too.
     */
    fun setWallpaperId(id: Int) {
        val state = wallpaperVersionChannel

        state.value = id

        if (wallpaperSourceChannel.value is UserWallpaperSource) {
            themeSettings.applyTheme(version = id, previewOnly = false)
        }
    }

    /**
     * Writes the bitmap into the file of the current user wallpaper.
     */
    suspend fun saveWallpaperBitmap(bitmap: Bitmap): Result<Unit> {
        // Requires the draft theme to exist; it throws IllegalStateException otherwise.
        val wallpaperId = checkNotNull(userWallpaperId).uuid

        val wallpaperFile: File = wallpaperStore.create(wallpaperId).getOrElse {
            return Result.failure(it as WallpaperException.FileError.UserWallpaperCreationFailed)
        }

        return withContext(Dispatchers.IO) {
            saveBitmap(bitmap, wallpaperFile)
        }
    }

    /**
     * Saves the current user wallpaper for the given target and keeps the draft theme.
     */
    suspend fun applyUserWallpaper(source: WallpaperTarget): Result<Unit> {
        val wallpaperId = checkNotNull(userWallpaperId).uuid

        val result = userWallpaperManager.saveWallpaper(UserWallpaperKey(wallpaperId), source)

        result.onSuccess {
            // Marks the draft as kept so onCleared does not restore the previous theme.
            themeApplied = true
            launcherPreferences.sharedPreferences.edit {
                // Putting null removes the key from the preferences.
                putString("dralalio.launcher.key.sbg36J6Xtn", null)
            }
        }

        return result
    }

    suspend fun loadWallpaperImage(wallpaper: PresetWallpaper): ImageResult.Success {
        val context: Context = application

        return when (val result = loadImage(context, wallpaper, 2, false)) {
            is SuccessResult -> {
                val originalBitmap: Bitmap = result.image.asDrawable(context.resources).toBitmap()
                // Colors come from the image before the border is added, so the transparent edge
                // does not affect the palette.
                val wallpaperPalette: WallpaperColorPalette = WidgetUtils.toColorPalette(WallpaperColors.fromBitmap(originalBitmap))
                // Adds a transparent 1px border around the image.
                val extendedBitmap = Bitmap.createBitmap(originalBitmap.width + 1 + 1, originalBitmap.height + 1 + 1, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(extendedBitmap)
                canvas.drawBitmap(originalBitmap, 1.toFloat(), 1.toFloat(), null)

                // copy returns null when a hardware bitmap cannot be made, and the software bitmap
                // is kept.
                val wallpaperBitmap = if (extendedBitmap.config != Bitmap.Config.HARDWARE) {
                    // This will be copied such that it is configured with Config.HARDWARE.
                    val softwareExtendedBitmap = extendedBitmap.copy(Bitmap.Config.HARDWARE, false)

                    softwareExtendedBitmap ?: extendedBitmap
                } else {
                    extendedBitmap
                }

                // The bordered bitmap is recycled only when a hardware copy replaced it.
                if (wallpaperBitmap != extendedBitmap) {
                    extendedBitmap.recycle()
                }

                ImageResult.Success(wallpaperBitmap, wallpaperPalette)
            }

            is ErrorResult -> throw result.throwable
        }
    }

    /**
     * Creates and applies a draft theme for a new user wallpaper, unless the user wallpaper source
     * is selected or a user wallpaper id exists already.
     */
    private suspend fun createDraftTheme() {
        // Suspends until a source is set. An id restored from saved state means the draft already
        // exists, so none is created twice.
        val source = wallpaperSourceChannel.filterNotNull().first()
        if (source is UserWallpaperSource || userWallpaperId != null) {
            return
        }

        val wallpaperId = WallpaperId(UUID.randomUUID())
        // Throws if the active theme has not been loaded yet.
        val currentTheme = requireNotNull(themeManager.activeTheme.value).getOrElse {
            errorReporter.report(it as Exception)
            return
        }

        val draftTheme = themeFactory.createFromWallpaper(
            UserWallpaperKey(wallpaperId.uuid),
            currentTheme,
            ColorExtractionMode.DEFAULT,
            ThemeVariant.DEFAULT
        ).getOrElse {
            errorReporter.report(it as Exception)
            return
        }

        themeManager.applyTheme(draftTheme)
            .onSuccess {
                // These ids are stored only after the draft is applied; onCleared reads the
                // previous id to restore it.
                savedStateHandle["state_draft_theme_id"] = draftTheme.id
                savedStateHandle["state_previous_theme_id"] = currentTheme.id
            }
            .fold(
                onSuccess = { userWallpaperId = wallpaperId },
                onFailure = { errorReporter.report(it as Exception) }
            )
    }

    /**
     * Errors from every source, including the rethrown ErrorResult throwable, become a failed
     * Result.
     */
    private suspend fun loadWallpaper(source: WallpaperSource): Result<ImageResult.Success> = runCatching {
        when (source) {
            is UserWallpaperSource -> withContext(Dispatchers.IO) {
                loadUserWallpaper(application)
            }

            is PickedImageWallpaperSource -> withContext(Dispatchers.IO) {
                processWallpaperBitmap(source.decodeBitmap(application), source.readImageSpec(application))
            }

            is PresetWallpaperSource -> loadWallpaperImage(source)
        }
    }

    private fun processWallpaperBitmap(bitmap: Bitmap, spec: ImageSpec): ImageResult.Success {
        val orientation = spec.getRotation(currentRotation = 0)
        // The palette is taken before the input may be recycled below.
        val wallpaperPalette: WallpaperColorPalette = WidgetUtils.toColorPalette(WallpaperColors.fromBitmap(bitmap))
        // Mirrored orientations are flipped first and then rotated: FLIP_VERTICAL by 180,
        // TRANSVERSE by 90, TRANSPOSE by 270.
        val flipHorizontally = when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
            ExifInterface.ORIENTATION_TRANSVERSE,
            ExifInterface.ORIENTATION_FLIP_VERTICAL,
            ExifInterface.ORIENTATION_TRANSPOSE -> true

            else -> false
        }
        val rotationDegrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_180,
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180f

            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_TRANSVERSE -> 90f

            ExifInterface.ORIENTATION_TRANSPOSE,
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f

            else -> 0f
        }

        val fixedBitmap = transmuteBitmap(flipHorizontally, rotationDegrees, bitmap)

        // transmuteBitmap returns the same instance when nothing changes; only a new bitmap frees
        // the input.
        if (fixedBitmap != bitmap) {
            bitmap.recycle()
        }

        // This will be given Config.HARDWARE if possible.
        val editableBitmap = rewrapBitmap(fixedBitmap)

        return ImageResult.Success(editableBitmap, wallpaperPalette)
    }

    private fun transmuteBitmap(flipHorizontally: Boolean, rotationDegrees: Float, bitmap: Bitmap): Bitmap {
        // Without a flip or rotation the input is returned as is, with no copy.
        return if (!flipHorizontally && rotationDegrees == 0f) {
            bitmap
        } else {
            val matrix = Matrix()

            if (flipHorizontally) {
                // postScale then postRotate applies the flip before the rotation.
                matrix.postScale(-1f, 1f)
            }

            if (rotationDegrees != 0f) {
                matrix.postRotate(rotationDegrees)
            }

            // With a 90 or 270 degree matrix the result has width and height swapped.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        }
    }

    private fun rewrapBitmap(fixedBitmap: Bitmap): Bitmap {
        val originalBitmap: Bitmap = fixedBitmap
        // Adds a transparent 1px border around the image.
        val bitmap: Bitmap = Bitmap.createBitmap(originalBitmap.width + 1 + 1, originalBitmap.height + 1 + 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(originalBitmap, 1.toFloat(), 1.toFloat(), null)
        // The input is always recycled here, so callers must not use it afterwards.
        originalBitmap.recycle()

        val wallpaperBitmap = if (bitmap.config != Bitmap.Config.HARDWARE) {
            // This will be copied such that it is configured with Config.HARDWARE.
            val softwareExtendedBitmap = bitmap.copy(Bitmap.Config.HARDWARE, false)

            softwareExtendedBitmap ?: bitmap
        } else {
            bitmap
        }

        // Freed only when the hardware copy succeeded; otherwise this is the returned bitmap.
        if (wallpaperBitmap != bitmap) {
            bitmap.recycle()
        }

        return wallpaperBitmap
    }
}
