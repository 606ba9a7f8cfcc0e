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
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.os.UserHandle
import dralalio.launcher.R
import java.nio.ByteBuffer
import kotlin.math.sqrt
import android.content.Context

/**
 * Renders app, shortcut and custom icons into square bitmaps of a fixed size.
 */
class IconLoader(
    val context: Context,
    val profiles: Clock3,
    val iconSource: Subscribable,
    val densityDpi: Int,
) : IconBadging {

    val resourceDensity = densityDpi.fromIconsDensity()
    val packageManager = context.packageManager
    val scratch =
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
    val shadowRenderer = ShadowRenderer(densityDpi, 6)
    val canvas =
        Canvas().apply {
            // Bitmap filtering is switched on and dithering off for every draw on this shared
            // canvas.
            drawFilter =
                PaintFlagsDrawFilter(
                    Paint.DITHER_FLAG,
                    Paint.FILTER_BITMAP_FLAG,
                )
        }

    suspend fun convertIcon(
        drawable: Drawable,
        item: ItemMetadata,
        fetcher: IconFetcher,
        callback: IconCallback?,
        wrapPlaceholder: Boolean,
        themed: Boolean,
    ): Bitmap? {
        val tag = ItemTag(item.getTitle(), KeyHasher.hash(item))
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
        // Without normalisation, or for an unthemed MonochromeDrawable, the icon keeps its own
        // size.
        if (!normalize || d is MonochromeDrawable && !d.isThemed()) {
            return 1.0f
        }
        // The scratch buffers are shared by every caller, so measuring is serialised on them.
        synchronized(scratch) {
            var width = d.intrinsicWidth
            var height = d.intrinsicHeight
            // Fits the drawable inside the scratch bitmap while keeping its aspect ratio. Example:
            // 300×150 with a scratch size of 200 becomes 200×100. A missing intrinsic size uses
            // the full scratch size.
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
            // Clears the previous drawing so its pixels are not counted in this measurement.
            bitmap.eraseColor(0)
            d.setBounds(0, 0, width, height)
            d.draw(scratch.canvas as Canvas)
            // ALPHA_8 holds one byte per pixel, so the pixel array maps row by row onto the
            // bitmap.
            val buffer = ByteBuffer.wrap(pixels)
            buffer.rewind()
            bitmap.copyPixelsToBuffer(buffer)

            val size = scratch.size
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
                    // Only pixels with alpha above 40 count as part of the shape, so faint edges
                    // and soft shadows do not widen the outline.
                    if ((pixels[index].toInt() and 0xff) > 40) {
                        if (first == -1) {
                            first = x
                        }
                        last = x
                    }
                    index++
                }
                // The scratch bitmap rows are scratch.size wide but only width pixels were drawn,
                // so the rest of each row is skipped.
                index += rowPadding
                // A border of -1 marks a row with no opaque pixel; the area loop skips such rows.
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
            // A fully transparent drawable has nothing to measure and keeps scale 1.
            if (top == -1 || right == -1) {
                return 1.0f
            }
            IconScratchBuffer.fillRange(1, top, bottom, leftBorder)
            IconScratchBuffer.fillRange(-1, top, bottom, rightBorder)
            var area = 0.0f
            for (y in 0 until height) {
                val rowLeft = leftBorder[y]
                if (!(rowLeft <= -1.0f)) {
                    area = rightBorder[y] - rowLeft + 1.0f + area
                }
            }
            // How much of its own bounding box the opaque shape fills; this picks the target area
            // ratio below.
            val rectRatio = area / ((right + 1 - left) * (bottom + 1 - top))
            val sqrtTargetAreaRatio =
                if (rectRatio < 0.7853982f) 0.6597222f
                else {
                    MathUtils.lerpCurve(1.0f, rectRatio, 0.16988818f, 0.6232639f)
                }
            // Opaque area is measured against the whole drawn width × height, not the bounding
            // box, so padding lowers the ratio.
            val areaRatio = area / (width * height)
            // The scale is a square root because it applies to both axes, so area shrinks by its
            // square. Example: areaRatio 0.9 against 0.6597 gives sqrt(0.733) ≈ 0.856. Icons at or
            // under the target are never enlarged.
            return if (areaRatio > sqrtTargetAreaRatio) sqrt((sqrtTargetAreaRatio / areaRatio).toDouble())
                .toFloat()
            else 1.0f
        }
    }

    suspend fun createAppIcon(
        app: AppInfo,
        fallbackIcon: () -> Drawable?,
        launcherItem: LauncherItem?,
        fetcher: IconFetcher?,
        callback: IconCallback?,
        wrapPlaceholder: Boolean,
        addCloudBadge: Boolean,
        themed: Boolean,
    ): Bitmap? {
        val fetched: Drawable?
        var isPlaceholder: Boolean
        if (fetcher != null) {
            val tag = ItemTag(app.context.getPackageName(), app)
            fetched = fetcher.fetch(iconSource, fallbackIcon, densityDpi, tag, themed)
            isPlaceholder = fetcher is PlaceholderRequest
        } else {
            fetched = null
            isPlaceholder = false
        }
        // The launcher item is asked only when the fetcher gives nothing.
        var drawable =
            if (fetched != null || launcherItem == null)
                fetched
            else
                launcherItem.resolve(app, fallbackIcon, densityDpi, themed)
        if (drawable == null) {
            // A fallback icon counts as a placeholder, so it gets the background plate when
            // wrapPlaceholder is set.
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
        if (addCloudBadge) {
            val user = app.userHandle
            // The cloud badge is added only for the own user or when no user is given.
            if (user == null || user == (profiles as UserCache).myHandle) {
                val badgeIcon =
                    renderIcon(
                        BadgeDrawable(
                            context.getDrawable(R.drawable.ic_unthemed_cloud_storage),
                            FgBgColors(context.getColor(R.color.grey_900), -1),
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

    suspend fun loadIconBitmap(
        drawable: Drawable,
        item: ItemMetadata,
        launcherItem: LauncherItem?,
        fetcher: IconFetcher?,
        callback: IconCallback?,
        wrapPlaceholder: Boolean,
        themed: Boolean,
        activitySource: ActivityIconSource,
    ): Bitmap? {
        // A fetched custom icon takes precedence; a null result falls through to the normal path.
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
            // For a disabled item the provided icon is rendered as is, with no badge and no
            // activity layer.
            if (providedIcon != null && !launcherItem.isEnabled()) {
                return renderIcon(providedIcon, user, true, callback, false)
            }
        }
        var baseIcon: Drawable = drawable
        if (providedIcon != null) {
            baseIcon = badge(providedIcon, user, false)
        }
        val packageName = item.getTitle()
        val itemType = item.getHeight()
        var result = baseIcon
        // Item types 1, 3 and 4 and excluded packages get no activity icon layered on.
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
        // Passes the own user so rendering adds no second user badge after the one already applied
        // by badge().
        return renderIcon(result, (profiles as UserCache).myHandle, false, callback, false)
    }

    fun loadShortcutIcon(resource: Intent.ShortcutIconResource): Drawable? {
        try {
            val resourcesForApplication =
                packageManager.getResourcesForApplication(resource.packageName)
            val identifier =
                resourcesForApplication.getIdentifier(resource.resourceName, null, null)
            // getIdentifier returns 0 when no resource has that name.
            if (identifier != 0) {
                return resourcesForApplication.getDrawableForDensity(identifier, resourceDensity, null)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            ErrorReporter3.report(e)
        }
        return null
    }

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
                // Only the activity whose full component name matches is used; other activities of
                // the package are ignored.
                for (candidate in
                    ((activitySource as ActivityResolver).queryActivities(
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
                        // Requested density is 0.444 of the resource density plus one. Example:
                        // 480 gives 214.
                        launcherActivityInfo!!.getIcon((resourceDensity * 0.444f).toInt() + 1)
                    } catch (e: SecurityException) {
                        null
                    } catch (e: Resources.NotFoundException) {
                        null
                    } catch (e: IndexOutOfBoundsException) {
                        null
                    })
            }
        // If no activity icon is found, the application icon is used. If that is also missing, d
        // is returned without a layer.
        if (icon == null) {
            icon = try {
                context.getPackageManager().getApplicationIcon(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            if (icon == null) {
                return d
            }
        }
        return LayeredDrawable(d, badge(icon, user, true))
    }

    fun createIconRequest(record: CustomIconRecord): IconFetcher? {
        val packageName = record.packageName
        // An empty package name means a placeholder request. A named package without a class gives
        // no request.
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

    fun renderIcon(
        d: Drawable,
        user: UserHandle?,
        normalize: Boolean,
        callback: IconCallback?,
        addBackground: Boolean,
    ): Bitmap {
        // Adaptive icons are rebuilt from their layers. Other unshaped icons get a white plate
        // only when addBackground is set, with the content scaled to 0.7222 of the measured scale.
        val drawable =
            if (d is AdaptiveIconDrawable) AdaptiveIconLayer(d.background, d.foreground, true, callback)
            else if (d is ShapedDrawable || !addBackground) d
            else
                ScaledIconDrawable(
                    d,
                    FgBgColors(0, context.getColor(R.color.white)),
                    computeIconScale(d, normalize) * 0.7222222f,
                    callback,
                )
        val icon: Bitmap
        // The shared canvas is reused for every icon, so rendering is serialised on this loader.
        synchronized(this) {
            val intrinsicHeight = drawable.intrinsicHeight.toFloat()
            // Bitmaps with no set density take the display metrics, so they are drawn at screen
            // size and not at their default density.
            val ratio = if (intrinsicHeight <= 0.0f) drawable.intrinsicWidth / intrinsicHeight else 1.0f
            val newIconWidth = if (ratio < 1.0f) (densityDpi * ratio).toInt() else densityDpi
            val newIconHeight = if (ratio > 1.0f) (densityDpi / ratio).toInt() else densityDpi
            if (drawable is PaintDrawable) {
                drawable.setIntrinsicWidth(newIconWidth)
                drawable.setIntrinsicHeight(newIconHeight)
            } else if (drawable is BitmapDrawable) {
                val sourceBitmap = drawable.bitmap
                if (sourceBitmap != null && sourceBitmap.getDensity() == 0) {
                    drawable.setTargetDensity(context.getResources().displayMetrics)
                }
            }
            val scale = computeIconScale(drawable, normalize)
            val drawShadow = drawable is MonochromeDrawable && drawable.hasShadow()
            // An icon with unit scale, unit ratio and no shadow is drawn directly without the
            // scaled canvas.
            if (scale == 1.0f && !drawShadow && ratio == 1.0f) {
                icon = BitmapUtils2.drawToBitmap(drawable, densityDpi, true)
            } else {
                val createIconBitmap =
                    Bitmap.createBitmap(densityDpi, densityDpi, Bitmap.Config.ARGB_8888)
                canvas.setBitmap(createIconBitmap)
                if (scale != 1.0f) {
                    // Scaling is about the centre, so a shrunk icon stays centred in the bitmap.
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
                    val bounds2 = (width - (width / ratio)) / 2.0f
                    drawable.setBounds(bounds2.toInt(), 0, (width / ratio).toInt() + bounds2.toInt(), height)
                }
                drawable.draw(canvas)
                // Detaches the bitmap so the shared canvas keeps no reference to the returned
                // icon.
                canvas.setBitmap(null as Bitmap?)
                if (drawShadow) {
                    canvas.setBitmap(createIconBitmap)
                    // The shadow is built from a copy of the finished icon and drawn onto the same
                    // bitmap.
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
        // Icons of another user get that user's badge; null or the own user is returned unbadged.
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

    companion object {
        private val excludedPackages: Lazy<Set<String>> = lazy(LazyInitializers(18))

        /** Returns the smallest known density whose 48dp icon is at least this many pixels. */
        private fun Int.fromIconsDensity(): Int {
            var jDpi: Int = 640
            // Densities are tried from largest to smallest, so the last match is the smallest one
            // whose 48dp size is at least this many pixels. Example: 144 px gives 480, since 48 ×
            // 480 / 160 = 144. Anything above 192 px stays at 640.
            for (densityDpi in intArrayOf(120, 160, 213, 240, 320, 480, 640).reversed()) {
                val dpi = (48.toFloat() * densityDpi.toFloat()) / 160.0f
                if (dpi >= this) {
                    jDpi = densityDpi
                }
            }
            return (jDpi)
        }
    }
}
