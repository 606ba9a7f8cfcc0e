/*
 * Serves two roles: suspendable blocks and an icon renderer. Instances built by the first two
 * constructors are one-step suspend blocks: invoke copies the captured values into a fresh
 * instance of the same kind and runs invokeSuspend, which uses label to tell a first run (0) from
 * a resumption (1) and returns the suspension marker when the awaited call suspends. Instances
 * built with a Context and densityDpi render icons: createAppIcon, loadIconBitmap and convertIcon
 * choose a drawable from a fetcher, an IconPackProvider or a fallback and pass it to renderIcon,
 * which normalizes its size with computeIconScale, draws it into a densityDpi-square bitmap and
 * adds profile badges. renderIcon holds the instance lock while it uses the shared Canvas, and
 * computeIconScale holds the scratch buffer's lock.
 */
package app.core

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.os.UserHandle
import dralalio.launcher.R
import java.nio.ByteBuffer
import kotlin.math.sqrt
import android.content.Context
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.util.exception.ServerConnectionException
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * One suspend-lambda body shared by several blocks: kind picks the block, and $first, $this_run
 * and $activities hold that block's captured values, whose types depend on kind.
 *
 * The same class also renders app, shortcut and custom icons into square bitmaps of a fixed size
 * (the constructor that takes a Context and a density).
 */
class IconLoader : SuspendLambdaBase, ActionHandler, IconBadging {

    /**
     * Resume state of a block: 0 before the first run and 1 after the block has made its one
     * awaiting call; invokeSuspend treats any other value as an invalid resume.
     */
    @JvmField
    var label: Int = 0

    // Selects which of the captured blocks this instance runs.
    @JvmField
    val kind: Int

    /**
     * Captured values of the block. invoke and invokeSuspend cast each one to the type its kind
     * expects, so a value of the wrong type for its kind fails at that cast.
     */
    @JvmField
    val `$first`: Any?

    @JvmField
    val `$activities`: Any?

    @JvmField
    val `$this_run`: Any?

    constructor(
        repository: IconRepository?,
        context: Context?,
        item: FilterItem?,
        completion: Continuation<Unit>?
    ) : super(1, completion) {
        // Fixed to kind 2. The context goes into $activities and the item into $this_run, and
        // invoke's case 2 reads them back from those same slots.
        kind = 2
        `$first` = repository
        `$activities` = context
        `$this_run` = item
    }

    /**
     * The caller chooses kind and must pass values of the types that kind's cases cast them to;
     * thisRun comes before activities in this parameter list.
     */
    constructor(
        first: Any?,
        thisRun: Any?,
        activities: Any?,
        completion: Continuation<Unit>?,
        kind: Int
    ) : super(1, completion) {
        this.kind = kind
        `$first` = first
        `$this_run` = thisRun
        `$activities` = activities
    }

    /**
     * Starts a block for a caller: builds a new instance with the same captured values, kind and
     * the given completion, then runs its first step with Unit as the result. Each call gets its
     * own label, so one captured block can be started more than once.
     */
    override fun invoke(completion: Any?): Any? {
        val kind = kind
        val unit = UnitValue.INSTANCE
        val activities = `$activities`
        val thisRun = `$this_run`
        val first = `$first`
        when (kind) {
            0 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as Map<*, *>?, thisRun as FilterItem?, activities as DialogHost?,
                    continuation, 0
                ).invokeSuspend(unit)
            }
            1 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as IconSourceHolder?, thisRun as String?, activities as ActionHandler?,
                    continuation, 1
                ).invokeSuspend(unit)
            }
            // Case 2 goes through the four-argument constructor, which sets kind 2 itself.
            2 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as IconRepository?, activities as Context?, thisRun as FilterItem?,
                    continuation
                ).invokeSuspend(unit)
            }
            // For kind 3 the context sits in $this_run and the icon name in $activities, which is
            // where the general constructor stores them.
            3 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as IconRepository?, thisRun as Context?, activities as String?,
                    continuation, 3
                ).invokeSuspend(unit)
            }
            4 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as RouteDispatcher?, thisRun as AppResourceSource?, activities as RouteTemplate?,
                    continuation, 4
                ).invokeSuspend(unit)
            }
            5 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as EntryEditor?, thisRun as Entry?, activities as Entry?,
                    continuation, 5
                ).invokeSuspend(unit)
            }
            6 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as OfferRepository?, thisRun as ActivityBase?, activities as ExternalLicense?,
                    continuation, 6
                ).invokeSuspend(unit)
            }
            else -> {
                // Every kind not matched above is rebuilt as kind 7, so any other kind runs the
                // message-batch block.
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as MessageBatcher?, thisRun as String?, activities as List<*>?,
                    continuation, 7
                ).invokeSuspend(unit)
            }
        }
    }

    /**
     * Runs one step of the block chosen by kind. On a first run (label 0), label is set to 1
     * before the awaited call. If that call suspends and later resumes this method with its
     * outcome, the label-1 branch takes over. Returning the suspension marker tells the caller the
     * block has not finished. On resume, throwOnFailure rethrows any failure carried in the
     * outcome before the outcome is used.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        var result = `$result`
        val kind = kind
        // Returned by the blocks whose result is Unit; it is replaced by the suspension marker
        // when their awaited call suspends.
        var completed: Any? = UnitValue.INSTANCE
        val activities = `$activities`
        val thisRun = `$this_run`
        val first = `$first`
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // Only kind 6 fills this.
        var serverRef: StoreListing? = null
        when (kind) {
            0 -> {
                val item = thisRun as FilterItem
                val state = this.label
                if (state != 0) {
                    // Any label other than 0 or 1 is an invalid resume.
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after writeIcon suspended: result now holds the drawable or a
                    // failure, and a failure is rethrown here.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Cache lookup keyed by item.info.value. A hit returns the stored Int at once,
                    // without touching label or loading the icon. Nothing in this block writes a
                    // computed value back into the map.
                    val cached = (first as Map<*, *>)[item.info.value] as Int?
                    if (cached != null) {
                        return cached
                    }
                    val iconStore = (activities as DialogHost).iconWriter
                    // label must be 1 before writeIcon is called, because a suspended writeIcon
                    // resumes this method, which then reads the drawable from result.
                    this.label = 1
                    result = (iconStore as IconWriter).writeIcon(item, true, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Reached both straight after a writeIcon that did not suspend and on resume. A
                // null drawable gives a null result.
                val drawable = result as Drawable?
                if (drawable != null) {
                    val color = ResourceKind.EmulatorTime.dominantColorOf(drawable)
                    return color
                }
                return null
            }

            1 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The task built from the holder, string and handler is passed with
                    // DispatcherHolder.dispatcher to ContextSwitcher.runOn. Its outcome becomes
                    // the block's result, either directly or after a resume.
                    val dispatcher = DispatcherHolder.dispatcher
                    val task = IconSourceTask(
                        first as IconSourceHolder, thisRun as String,
                        activities as ActionHandler, null, 4
                    )
                    this.label = 1
                    result = ContextSwitcher.runOn(dispatcher, task, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            2 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = first as IconRepository
                    val context = activities as Context
                    val item = thisRun as FilterItem
                    this.label = 1
                    // Delegates to the static loadIcon with the repository as its first argument.
                    // Its outcome, including the suspension marker, is returned unchanged.
                    result = IconRepository.loadIcon(repository, context, item, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            3 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = first as IconRepository
                    val context = thisRun as Context
                    val iconName = activities as String
                    this.label = 1
                    // Same pattern as kind 2, but the icon is looked up by name instead of by
                    // item.
                    result = IconRepository.loadIconByName(repository, context, iconName, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            4 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val routeDispatcher = first as RouteDispatcher
                    val source = thisRun as AppResourceSource
                    val template = activities as RouteTemplate
                    this.label = 1
                    // The handler's outcome is the block's result.
                    result = routeDispatcher.handleRoute(source, template, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            5 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        completed = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val editor = first as EntryEditor
                    val edited = thisRun as Entry
                    val current = activities as Entry
                    // label is set before the store is queried. A suspended update therefore
                    // resumes in the label-1 branch, which only checks for failure and returns
                    // Unit.
                    this.label = 1
                    val id = current.id
                    val store = editor.store
                    var outcome: Any?
                    // Only update when the stored entry is still the one this block started from.
                    if (Equality.areEqual(
                            StoreQueries.findFirst(store, true, false, EntryMatcher(id, 16)) as Entry?,
                            current
                        )
                    ) {
                        // The update's own value is dropped: the block returns Unit unless the
                        // update suspended, in which case it returns the suspension marker.
                        outcome = StoreQueries.update(this, store, false, true, EntryUpdate(0, editor, edited))
                        if (outcome !== suspended) {
                            outcome = completed
                        }
                        if (outcome !== suspended) {
                            outcome = completed
                        }
                    } else {
                        // If the stored entry has changed or is missing, the edit is skipped
                        // without notice and the block completes with Unit.
                        outcome = completed
                    }
                    if (outcome === suspended) {
                        completed = suspended
                    }
                }
                return completed
            }

            6 -> {
                val offers = first as OfferRepository
                val state = this.label
                // Set from either catch. On a first run it holds an exception thrown directly by
                // openStoreListing; on resume it holds the failure that throwOnFailure rethrows.
                val error: ServerConnectionException
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // A resumed open that succeeded ends the block with Unit. A
                        // ServerConnectionException carried in the outcome is caught and logged
                        // below, and other exceptions propagate.
                        ResultChecks.throwOnFailure(result)
                        return completed
                    } catch (e: ServerConnectionException) {
                        error = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The session of the offers' connection provider, which must be a
                    // LauncherContext, is read as a failure; both the failure and its message go
                    // into the StoreListing.
                    val failure = (offers.connectionProvider as LauncherContext).session
                    // Only a failure with a non-null message produces a StoreListing. Otherwise no
                    // store listing is opened and the block returns Unit.
                    if (failure != null) {
                        val message = failure.message
                        if (message != null) {
                            serverRef = StoreListing(failure, message)
                        }
                    }
                    if (serverRef == null) {
                        return completed
                    }
                    try {
                        val trialConfig = offers.trialConfig
                        val activity = thisRun as ActivityBase
                        val licenseType = (activities as ExternalLicense).proLicenseType
                        // label is set before the call so that a suspended open resumes into the
                        // label-1 branch.
                        this.label = 1
                        if (trialConfig.openStoreListing(activity, serverRef, licenseType, this) === suspended) {
                            completed = suspended
                        }
                        return completed
                    } catch (e: ServerConnectionException) {
                        error = e
                    }
                }
                // Connection failures from either path are logged and not rethrown, and the block
                // still completes with Unit.
                ErrorLogger.logError(error)
                return completed
            }

            else -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        completed = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Sends the string and list through MessageBatcher.sendBatch. Its value is
                    // ignored, and the block returns Unit or the suspension marker.
                    val batcher = first as MessageBatcher
                    val text = thisRun as String
                    val list = activities as List<String>
                    this.label = 1
                    if (MessageBatcher.sendBatch(batcher, text, list, this) === suspended) {
                        completed = suspended
                    }
                }
                return completed
            }
        }
    }

    // The icon renderer's state, set by its constructor; the lambda blocks leave it unset.
    lateinit var appContext: Context
    /**
     * Cast to UserCache wherever it is used, both to map item serials to UserHandles and to
     * compare against the own handle.
     */
    lateinit var profiles: UserProfileService
    lateinit var iconSource: Subscribable
    /**
     * Side length in pixels of each bitmap that renderIcon creates, and the base size of the
     * scratch buffer.
     */
    var densityDpi: Int = 0
    /**
     * Density chosen from densityDpi by fromIconsDensity; it is used when loading shortcut and
     * activity icons from resources.
     */
    var resourceDensity: Int = 0
    lateinit var packageManager: PackageManager
    /**
     * Shared measuring buffer for computeIconScale, guarded by its own monitor.
     */
    lateinit var scratch: IconScratchBuffer
    lateinit var shadowRenderer: ShadowRenderer
    /**
     * A single canvas reused by renderIcon. Every use happens under the lock on this instance,
     * because setBitmap swaps its target on each call.
     */
    lateinit var canvas: Canvas

    constructor(
        context: Context,
        profiles: UserProfileService,
        iconSource: Subscribable,
        densityDpi: Int,
    ) : super(0) {
        // -1 is the renderer's kind; the captured slots stay null.
        kind = -1
        `$first` = null
        `$activities` = null
        `$this_run` = null
        this.appContext = context
        this.profiles = profiles
        this.iconSource = iconSource
        this.densityDpi = densityDpi

        // Example: densityDpi 144 yields 480, because 48*480/160 = 144 and 480 is the smallest
        // listed density that reaches it.
        resourceDensity = densityDpi.fromIconsDensity()
        packageManager = context.packageManager
        scratch =
            IconScratchBuffer(0).also { buffer ->
                val size = densityDpi * 2
                buffer.size = size
                val scratchBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8)
                buffer.bitmap = scratchBitmap
                buffer.canvas = Canvas(scratchBitmap)
                buffer.pixels = ByteArray(size * size)
                buffer.leftBorder = FloatArray(size)
                buffer.rightBorder = FloatArray(size)
            }
        shadowRenderer = ShadowRenderer(densityDpi, 6)
        canvas =
            Canvas().apply {
                // Clears dithering and turns on bitmap filtering for everything drawn through this
                // canvas, so scaled bitmaps are smoothed.
                drawFilter =
                    PaintFlagsDrawFilter(
                        Paint.DITHER_FLAG,
                        Paint.FILTER_BITMAP_FLAG,
                    )
            }
    }

    /**
     * Fetches a drawable tagged with the item's title and hashed key, giving the fetcher the
     * passed drawable as its fallback. The result is rendered with the profile badge of the user
     * whose serial item.getTimestamp() returns. Returns null when the fetcher yields nothing. A
     * placeholder background is added only when the fetcher is a PlaceholderRequest and
     * wrapPlaceholder is set.
     */
    suspend fun convertIcon(
        drawable: Drawable,
        item: ItemMetadata,
        fetcher: IconFetcher,
        callback: IconCallback?,
        wrapPlaceholder: Boolean,
        themed: Boolean,
    ): Bitmap? {
        val tag = ItemTag(item.getTitle(), KeyHasher.toTarget(item))
        val fetched = fetcher.fetch(iconSource, { drawable }, densityDpi, tag, themed) ?: return null
        return renderIcon(
            fetched,
            (profiles as UserCache).getUserHandleForSerial(item.getTimestamp()),
            true,
            callback,
            if (fetcher is PlaceholderRequest && wrapPlaceholder) true else false,
        )
    }

    /**
     * Measures the opaque outline of [d] and returns the scale that brings it to a common visual
     * size.
     */
    fun computeIconScale(d: Drawable, normalize: Boolean): Float {
        // Callers that ask for no normalization, and unthemed monochrome drawables, keep their
        // size.
        if (!normalize || d is MonochromeDrawable && !d.isThemed()) {
            return 1.0f
        }
        // Locks the shared scratch buffer, since every call overwrites its bitmap, pixels and
        // border arrays.
        synchronized(scratch) {
            var width = d.intrinsicWidth
            var height = d.intrinsicHeight
            // Oversized drawables are shrunk to fit while keeping their aspect ratio: 600x300 with
            // a 384 buffer becomes 384x192. A missing intrinsic dimension (0 or negative), or one
            // that is still too large, uses the full buffer side.
            if (width > 0 && height > 0) {
                if (width > scratch.size || height > scratch.size) {
                    val max = Math.max(width, height)
                    width = width * scratch.size / max
                    height = scratch.size * height / max
                }
            } else {
                if (width <= 0 || width > scratch.size) {
                    width = scratch.size
                }
                if (height <= 0 || height > scratch.size) {
                    height = scratch.size
                }
            }
            val bitmap = scratch.bitmap as Bitmap
            val pixels = scratch.pixels as ByteArray
            val leftBorder = scratch.leftBorder as FloatArray
            val rightBorder = scratch.rightBorder as FloatArray
            // Clears the previous icon before drawing, then copies the alpha bytes out. The loop
            // below reads them as rows of size bytes each.
            bitmap.eraseColor(0)
            d.setBounds(0, 0, width, height)
            d.draw(scratch.canvas as Canvas)
            val buffer = ByteBuffer.wrap(pixels)
            buffer.rewind()
            bitmap.copyPixelsToBuffer(buffer)

            val size = scratch.size
            // left starts past every column, and top, right and bottom start at -1, so the first
            // opaque pixel found replaces them.
            var left = size + 1
            val rowPadding = size - width
            var index = 0
            var top = -1
            var right = -1
            var bottom = -1
            for (y in 0 until height) {
                var first = -1
                var last = -1
                for (x in 0 until width) {
                    // A pixel counts as part of the icon when its alpha is above 40 out of 255, so
                    // faint edges are ignored.
                    if ((pixels[index].toInt() and 0xff) > 40) {
                        if (first == -1) {
                            first = x
                        }
                        last = x
                    }
                    index++
                }
                // Skips the unused tail of the row: 192 bytes for width 192 in a 384 buffer.
                index += rowPadding
                // A row with no opaque pixel stores -1 on both sides.
                leftBorder[y] = first.toFloat()
                rightBorder[y] = last.toFloat()
                if (first != -1) {
                    if (top == -1) {
                        top = y
                    }
                    left = Math.min(left, first)
                    right = Math.max(right, last)
                    bottom = y
                }
            }
            // A fully transparent drawable keeps scale 1.
            if (top == -1 || right == -1) {
                return 1.0f
            }
            IconScratchBuffer.fillRange(1, top, bottom, leftBorder)
            IconScratchBuffer.fillRange(-1, top, bottom, rightBorder)
            var area = 0.0f
            // Area is the sum over rows of the span from the left to the right border, inclusive.
            // Rows whose left border is -1 or less add nothing.
            for (y in 0 until height) {
                val rowLeft = leftBorder[y]
                if (!(rowLeft <= -1.0f)) {
                    area = rightBorder[y] - rowLeft + 1.0f + area
                }
            }
            // Compares the outline with its bounding box: a filled box gives 1, and less compact
            // outlines give less.
            val rectRatio = area / ((right + 1 - left) * (bottom + 1 - top))
            // Outlines with rectRatio below 0.7853982 get a fixed target of 0.6597222; more
            // box-like outlines take their target from lerpCurve.
            val sqrtTargetAreaRatio =
                if (rectRatio < 0.7853982f) 0.6597222f
                else {
                    MathUtils.lerpCurve(1.0f, rectRatio, 0.16988818f, 0.6232639f)
                }
            // Only icons that cover more of the drawn area than the target are shrunk, and both
            // sides are scaled by the square root so the covered area falls to the target.
            // Example: 7000 opaque pixels in a 100x100 area give areaRatio 0.7; against 0.6597222
            // the scale is sqrt(0.9425), about 0.971.
            val areaRatio = area / (width * height)
            return if (areaRatio > sqrtTargetAreaRatio) sqrt((sqrtTargetAreaRatio / areaRatio).toDouble())
                .toFloat()
            else 1.0f
        }
    }

    /**
     * Chooses the drawable in this order: the fetcher's result, then the icon pack provider's
     * resolve only when the fetch gave null, then fallbackIcon, which also marks the icon as a
     * placeholder. Returns null only when all three give nothing. The chosen drawable is rendered
     * with the app's profile badge.
     */
    suspend fun createAppIcon(
        app: AppInfo,
        fallbackIcon: () -> Drawable?,
        launcherItem: IconPackProvider?,
        fetcher: IconFetcher?,
        callback: IconCallback?,
        wrapPlaceholder: Boolean,
        addCloudBadge: Boolean,
        themed: Boolean,
    ): Bitmap? {
        val fetched: Drawable?
        var isPlaceholder: Boolean
        if (fetcher != null) {
            // The tag is built from the component's package name.
            val tag = ItemTag(app.componentName.getPackageName(), app)
            fetched = fetcher.fetch(iconSource, fallbackIcon, densityDpi, tag, themed)
            isPlaceholder = fetcher is PlaceholderRequest
        } else {
            fetched = null
            isPlaceholder = false
        }
        var drawable =
            if (fetched != null || launcherItem == null)
                fetched
            else
                launcherItem.resolve(app, fallbackIcon, densityDpi, themed)
        if (drawable == null) {
            drawable = fallbackIcon() ?: return null
            isPlaceholder = true
        }
        val iconBitmap =
            renderIcon(
                drawable,
                app.userHandle,
                true,
                callback,
                if (isPlaceholder && wrapPlaceholder) true else false,
            )
        // The cloud badge is layered only for the own user or no user; other profiles get the
        // plain rendered icon.
        if (addCloudBadge) {
            val user = app.userHandle
            if (user == null || user == (profiles as UserCache).myHandle) {
                val badgeIcon =
                    renderIcon(
                        BadgeDrawable(
                            appContext.getDrawable(R.drawable.ic_unthemed_cloud_storage),
                            FgBgColors(appContext.getColor(R.color.grey_900), -1),
                            0.6666667f,
                        ),
                        null,
                        true,
                        callback,
                        false,
                    )
                return BitmapUtils2.renderToBitmap(
                    LayeredDrawable(
                        BitmapIconDrawable(iconBitmap),
                        BitmapIconDrawable(badgeIcon),
                    ),
                    0,
                    3,
                )
            }
        }
        return iconBitmap
    }

    /**
     * Tries convertIcon first when a fetcher is given and returns its bitmap if there is one.
     * Otherwise it uses the drawable from bindItem: when the provider is not enabled, that
     * drawable is rendered directly with the user badge; otherwise it is profile-badged and used
     * as the base. The last render passes the own handle, so no second profile badge is added.
     */
    suspend fun loadIconBitmap(
        drawable: Drawable,
        item: ItemMetadata,
        launcherItem: IconPackProvider?,
        fetcher: IconFetcher?,
        callback: IconCallback?,
        wrapPlaceholder: Boolean,
        themed: Boolean,
        activitySource: ActivityIconSource,
    ): Bitmap? {
        if (fetcher != null) {
            val bitmap = convertIcon(drawable, item, fetcher, callback, wrapPlaceholder, themed)
            if (bitmap != null) {
                return bitmap
            }
        }
        val user =
            (profiles as UserCache).getUserHandleForSerial(item.getTimestamp())
        var providedIcon: Drawable? = null
        if (launcherItem != null) {
            providedIcon = launcherItem.bindItem(item, drawable, densityDpi, themed)
            if (providedIcon != null && !launcherItem.isEnabled()) {
                return renderIcon(providedIcon, user, true, callback, false)
            }
        }
        var baseIcon: Drawable = drawable
        if (providedIcon != null) {
            baseIcon = badge(providedIcon, user, false)
        }
        val packageName = item.getTitle()
        // getHeight is read as the item type. Types 3, 1 and 4, and packages in excludedPackages,
        // keep the base icon without the activity corner badge.
        val itemType = item.getHeight()
        var result = baseIcon
        if (
            itemType != 3 &&
                itemType != 1 &&
                itemType != 4 &&
                !excludedPackages.value.contains(packageName)
        ) {
            val key = PackageKey(packageName, user)
            result =
                loadActivityIcon(baseIcon, key, item.getThumbnailUrl(), activitySource)
        }
        // normalize is false for this final render, so computeIconScale leaves the layered icon at
        // scale 1.
        return renderIcon(result, (profiles as UserCache).myHandle, false, callback, false)
    }

    /**
     * [d] with [user]'s profile badge (none for the own user or no user). As [corner] it is shrunk
     * into the bottom-end quarter, to be layered over another icon (LayeredDrawable draws both to
     * the same bounds).
     */
    fun badge(d: Drawable, user: UserHandle?, corner: Boolean): Drawable {
        val badged =
            if (user == null || user == (profiles as UserCache).myHandle) d
            else appContext.packageManager.getUserBadgedIcon(d, user)
        return if (corner) InsetDrawable(badged, 0.5f, 0.5f, 0f, 0f) else badged
    }

    /**
     * Resolves a shortcut's icon resource in the owning package's resources at resourceDensity. An
     * unknown package returns null without a report, other exceptions are reported and also return
     * null, and a resource name that resolves to identifier 0 returns null.
     */
    fun loadShortcutIcon(resource: Intent.ShortcutIconResource): Drawable? {
        try {
            val resourcesForApplication =
                packageManager.getResourcesForApplication(resource.packageName)
            val identifier =
                resourcesForApplication.getIdentifier(resource.resourceName, null, null)
            if (identifier != 0) {
                return resourcesForApplication.getDrawableForDensity(identifier, resourceDensity, null)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            ErrorReporter3.report(e)
        }
        return null
    }

    /**
     * Layers [d] with a corner badge made from the app's own icon. That icon is taken from the
     * activity named className in the package for key.user if it is found, otherwise from the
     * application icon. With neither, [d] comes back unchanged.
     */
    fun loadActivityIcon(
        d: Drawable,
        key: PackageKey,
        className: String?,
        activitySource: ActivityIconSource,
    ): Drawable {
        val user = key.user
        val packageName = key.packageName
        var icon: Drawable? =
            if (className == null) {
                null
            } else {
                val componentName = ComponentName(packageName, className)
                var launcherActivityInfo: LauncherActivityInfo? = null
                // Linear scan of the package's launcher activities for the exact component; the
                // first match wins.
                for (candidate in
                    ((activitySource as LauncherAppsWrapper).getActivityList(
                        componentName.packageName,
                        user,
                    ) as Iterable<LauncherActivityInfo>)) {
                    if (candidate.getComponentName() == componentName) {
                        launcherActivityInfo = candidate
                        break
                    }
                }
                (if (launcherActivityInfo == null) null
                else
                    try {
                        // Requested icon density: resourceDensity 480 gives (480*0.444).toInt()+1
                        // = 214.
                        launcherActivityInfo!!.getIcon((resourceDensity * 0.444f).toInt() + 1)
                    } catch (e: SecurityException) {
                        // Security, missing-resource and index errors all fall through to the
                        // application icon.
                        null
                    } catch (e: Resources.NotFoundException) {
                        null
                    } catch (e: IndexOutOfBoundsException) {
                        null
                    })
            }
        if (icon == null) {
            icon = try {
                appContext.getPackageManager().getApplicationIcon(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            if (icon == null) {
                return d
            }
        }
        // With corner set, badge adds the user's profile badge to the app icon and insets it to
        // the bottom-end quarter before layering.
        return LayeredDrawable(d, badge(icon, user, true))
    }

    /**
     * A record whose package name is empty becomes a placeholder request. Otherwise the record
     * needs a class name, and without one the result is null.
     */
    fun createIconRequest(record: CustomIconRecord): IconFetcher? {
        val packageName = record.packageName
        return if (packageName == "") {
            PlaceholderRequest(null, record.iconResId, record.iconDensity)
        } else {
            val className = record.className ?: return null
            ComponentIconRequest(
                packageName,
                record.userSerial,
                className,
                record.iconResId,
                record.iconDensity,
            )
        }
    }

    /**
     * Wraps [d] according to its type. Adaptive icons become an AdaptiveIconLayer of their
     * background and foreground. A ShapedDrawable, or any drawable when addBackground is false, is
     * used as is. Anything else gets a ScaledIconDrawable on a white background, sized by its
     * normalization scale times 0.7222222. The result is drawn into a densityDpi-square bitmap and
     * then re-rendered with a profile badge for users other than the own one.
     */
    fun renderIcon(
        d: Drawable,
        user: UserHandle?,
        normalize: Boolean,
        callback: IconCallback?,
        addBackground: Boolean,
    ): Bitmap {
        val drawable =
            if (d is AdaptiveIconDrawable) AdaptiveIconLayer(d.background, d.foreground, true, callback)
            else if (d is ShapedDrawable || !addBackground) d
            else
                ScaledIconDrawable(
                    d,
                    FgBgColors(0, appContext.getColor(R.color.white)),
                    computeIconScale(d, normalize) * 0.7222222f,
                    callback,
                )
        val icon: Bitmap
        // Locks the instance because the shared canvas is retargeted for each icon.
        synchronized(this) {
            val intrinsicHeight = drawable.intrinsicHeight.toFloat()
            // Aspect ratio as width over height; a drawable with no intrinsic height counts as
            // square.
            val ratio = if (intrinsicHeight > 0.0f) drawable.intrinsicWidth / intrinsicHeight else 1.0f
            val newIconWidth = if (ratio < 1.0f) (densityDpi * ratio).toInt() else densityDpi
            val newIconHeight = if (ratio > 1.0f) (densityDpi / ratio).toInt() else densityDpi
            // Example: densityDpi 192 and a 100x50 PaintDrawable give ratio 2, so its intrinsic
            // size becomes 192x96. Other drawable types keep their size.
            if (drawable is PaintDrawable) {
                drawable.setIntrinsicWidth(newIconWidth)
                drawable.setIntrinsicHeight(newIconHeight)
            } else if (drawable is BitmapDrawable) {
                val sourceBitmap = drawable.bitmap
                // Bitmaps with no density set are given the display density, so their intrinsic
                // size is scaled for the screen.
                if (sourceBitmap != null && sourceBitmap.getDensity() == 0) {
                    drawable.setTargetDensity(appContext.getResources().displayMetrics)
                }
            }
            // Measured on the drawable after wrapping, so for a ScaledIconDrawable this
            // measurement comes on top of the scale already passed into it.
            val scale = computeIconScale(drawable, normalize)
            val drawShadow = drawable is MonochromeDrawable && drawable.hasShadow()
            // Square drawables with no scaling and no shadow take the short path through
            // BitmapUtils2.renderToBitmap; everything else is drawn by hand on the shared canvas.
            if (scale == 1.0f && !drawShadow && ratio == 1.0f) {
                icon = BitmapUtils2.renderToBitmap(drawable, densityDpi, 0)
            } else {
                val createIconBitmap =
                    Bitmap.createBitmap(densityDpi, densityDpi, Bitmap.Config.ARGB_8888)
                canvas.setBitmap(createIconBitmap)
                // Scales about the bitmap centre, so a scale below 1 leaves an even transparent
                // margin on all sides.
                if (scale != 1.0f) {
                    canvas.scale(
                        scale,
                        scale,
                        (densityDpi / 2).toFloat(),
                        (densityDpi / 2).toFloat(),
                    )
                }
                val width = canvas.width
                val height = canvas.height
                if (ratio == 1.0f) {
                    drawable.setBounds(0, 0, width, height)
                } else if (ratio > 1.0f) {
                    val bounds = (height - (height / ratio)) / 2.0f
                    drawable.setBounds(0, bounds.toInt(), width, (height / ratio).toInt() + bounds.toInt())
                } else if (ratio < 1.0f) {
                    val bounds2 = (width - (width * ratio)) / 2.0f
                    drawable.setBounds(bounds2.toInt(), 0, (width * ratio).toInt() + bounds2.toInt(), height)
                }
                drawable.draw(canvas)
                // Detaches the bitmap so the shared canvas holds no reference to it after the lock
                // is released.
                canvas.setBitmap(null as Bitmap?)
                if (drawShadow) {
                    canvas.setBitmap(createIconBitmap)
                    // The shadow pass reads from a copy of the drawn icon while drawing into the
                    // original.
                    shadowRenderer.render(
                        Bitmap.createBitmap(createIconBitmap),
                        canvas,
                        30,
                        61,
                        -16777216,
                    )
                    canvas.setBitmap(null as Bitmap?)
                }
                icon = createIconBitmap
            }
        }
        // Icons for another profile are wrapped in a SizedBitmapDrawable, badged by the package
        // manager and flattened into a new bitmap. Icons for the own user or no user are returned
        // as drawn.
        return if (user != null && user != (profiles as UserCache).myHandle)
            BitmapUtils2.renderToBitmap(
                packageManager.getUserBadgedIcon(
                    SizedBitmapDrawable(null, icon),
                    user,
                ),
                0,
                3,
            )
        else icon
    }

    /** The renderer that the icon loads draw with (DefaultIconLoader.getIconRenderer): this loader, which renders icons itself. */
    fun getIconRenderer(): IconLoader = this

    /** The factory that draws the app icons (AppIconLoader: the loader's sizeProvider.iconFactory()): this loader. */
    fun iconFactory(): Any = this

    /**
     * An icon source holder's drawable as an icon (LauncherSuspendLambda 1, AdaptiveIconRenderer.createIcon). No
     * file shows what the holder's shape, key and options change, so the drawable is rendered as renderIcon does.
     */
    fun createIcon(drawable: Drawable, shape: Any?, key: Any?, options: Any?): IconBitmap =
        IconBitmap(renderIcon(drawable, null, true, null, false))

    /**
     * A request's icon at [size] pixels (SuspendTask 2): [source], invoked with [request] (an item and its icon),
     * gives the drawable, which is rendered in [shape] as renderIcon does, with the item's profile badge when
     * [badged] and the item is an app entry; null when the source gives none.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadIcon(request: IconRequest, source: SuspendAction, size: Int, shape: IconShape, badged: Boolean, continuation: Continuation<*>): Any? =
        callSuspending(continuation) {
            // The source is called with the request and the continuation that
            // suspendCoroutineUninterceptedOrReturn supplies. Whatever it returns, or later
            // resumes with, is taken as the drawable.
            val drawable = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
                (source as Function2<Any?, Any?, Any?>).invoke(request, it)
            } as Drawable?
            drawable?.let {
                // Only an AppEntry item supplies a user for the badge; other items, and badged set
                // to false, render without one.
                val user = if (badged) (request.item as? AppEntry)?.info?.user else null
                val bitmap = renderIcon(it, user, true, IconCallback.valueOf(shape.name), false)
                // The densityDpi-square render is scaled with filtering to size by size; for
                // example, 192 down to 96 halves each side.
                BitmapDrawable(appContext.resources, Bitmap.createScaledBitmap(bitmap, size, size, true))
            }
        }

    companion object {
        /**
         * Packages that skip the activity corner badge in loadIconBitmap; the set is built lazily
         * on first use by LazyInitializers(18).
         */
        private val excludedPackages: Lazy<Set<String>> = lazy(LazyInitializers(18))

        /** Starts a binding's icon load (ActionDispatcher 7); no file shows what it loads, so nothing is done (a guess). */
        @JvmStatic
        fun load(binding: IconBinding) {
        }

        /**
         * An item's icon as its icon load (LauncherSuspendLambda) asks for it: [source] (invoked
         * with [context], or with none when it is a lambda of no argument, as LauncherActionCoroutine2
         * 12 and 13 are) gives the item's own drawable, which [loader] renders at the icon size,
         * with the item's profile badge when [badged]; null when the source gives none.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadIcon(loader: Any?, context: Context, entry: AppEntry, source: Any, badged: Boolean, continuation: Continuation<*>): Any? =
            callSuspending(continuation) {
                // A source that is a one-argument function gets only a continuation; any other
                // source gets the context and a continuation.
                val drawable = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
                    if ((source as? kotlin.jvm.internal.FunctionBase<*>)?.arity == 1) (source as ActionHandler).invoke(SuspendLambdaBase.ContinuationAdapter.of(it))
                    else (source as Function2<Any?, Any?, Any?>).invoke(context, it)
                } as Drawable?
                drawable?.let { IconBitmap((loader as IconLoader).renderIcon(it, if (badged) entry.info.user else null, true, null, false)) }
            }

        /** Returns the smallest known density whose 48dp icon is at least this many pixels. */
        private fun Int.fromIconsDensity(): Int {
            // Starts at 640, so sizes too large for every listed density still get the highest
            // one.
            var jDpi: Int = 640
            // Walks from the highest density to the lowest and overwrites jDpi on each match, so
            // the last match is the smallest density that qualifies. Example: for 100 pixels, 640
            // (192) and 480 (144) match, 320 (96) fails, and the result is 480.
            for (densityDpi in intArrayOf(120, 160, 213, 240, 320, 480, 640).reversed()) {
                // Pixel size of a 48dp icon at that density, e.g. 48*213/160 = 63.9 for 213.
                val dpi = (48.toFloat() * densityDpi.toFloat()) / 160.0f
                if (dpi >= this) {
                    jDpi = densityDpi
                }
            }
            return (jDpi)
        }
    }
}
