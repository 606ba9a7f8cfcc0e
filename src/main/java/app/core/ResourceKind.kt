/*
 * ResourceKind wraps an integer type code and implements many callback interfaces, and only
 * createBackingCollection, readOffset and toString branch on that code. Several other overrides
 * return fixed values or do nothing. The companion holds shared instances and static helpers in
 * three groups. First, openXmlResource and resolveString read an icon-pack package, and
 * parseAppFilter uses them to build an IconPack. Second, findDominantColor, findMatchingColor and
 * withAlpha do colour arithmetic. Third, loadWallpaper and loadWallpaperImage run Coil requests
 * whose cache keys come from wallpaperFileName, so a full-size load can show an already cached
 * thumbnail.
 */
package app.core

import app.core.IconSpec as AppFilterInfo
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.ArrayMap
import android.util.SparseArray
import android.util.Xml
import androidx.compose.ui.input.pointer.PointerInputScope
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket
import kotlin.math.sqrt
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import coil3.request.allowHardware
import coil3.request.transformations
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * The type field is the only per-instance state; instances with different codes differ only in the
 * three members that read it.
 */
class ResourceKind(@JvmField val type: Int) : ChildMeasurer, ResetListener, AttachListener, ColorSearcher,
    IconDrawer, BalanceProvider, ScaleProvider, PointerInputEventHandler, SupportCallback,
    DiagnosticsSink,
    LayoutSource, CombinedCursor, DrawingSource, SettingsProvider, PackageFilter, SocketAdapter {
    companion object {
        /**
         * Shared instances keyed by type code; the codes are not contiguous, since 10 and 18 are
         * skipped.
         */
        @JvmField val Unspecified = ResourceKind(1)
        @JvmField val Null = ResourceKind(2)
        @JvmField val Bool = ResourceKind(3)
        @JvmField val Number = ResourceKind(4)
        @JvmField val String = ResourceKind(5)
        @JvmField val Locale = ResourceKind(6)
        /**
         * UNIT_SCALE is a FixedDensity rather than a ResourceKind, and defaultSpec returns this
         * single object for every instance.
         */
        @JvmField val UNIT_SCALE = FixedDensity(1.0f, 1.0f)
        @JvmField val List = ResourceKind(7)
        @JvmField val Map = ResourceKind(8)
        @JvmField val Intent = ResourceKind(9)
        @JvmField val EmulatorTime = ResourceKind(11)
        @JvmField val Context = ResourceKind(12)
        @JvmField val Identifier = ResourceKind(13)
        @JvmField val Remote = ResourceKind(14)
        @JvmField val EmulatorClockTime = ResourceKind(15)
        @JvmField val EmulatorContext = ResourceKind(16)
        @JvmField val Range = ResourceKind(17)
        @JvmField val Handle = ResourceKind(19)

        /**
         * Clamps alpha to 0..255 and replaces the colour's own alpha byte. For example, colour
         * 0x80123456 with alpha 300 clamps to 255 and yields 0xFF123456.
         */
        @JvmStatic
        fun withAlpha(color: Int, alpha: Int): Int {
            var effectiveAlpha = alpha
            if (effectiveAlpha < 0) {
                effectiveAlpha = 0
            } else if (effectiveAlpha > 255) {
                effectiveAlpha = 255
            }

            return effectiveAlpha shl 24 or (color and 0x00ffffff)
        }

        /**
         * Looks for a compiled xml resource with this name first and falls back to an asset file
         * named name plus ".xml", parsed as UTF-8.
         */
        @JvmStatic
        fun openXmlResource(packageInfo: PackageInfo, name: String): XmlPullParser? {
            val packageName = packageInfo.packageName

            val resources = packageInfo.resources
            try {
                // getIdentifier returns 0 when the package has no such xml resource, which sends
                // control to the asset fallback.
                val id = resources.getIdentifier(name, "xml", packageName)
                if (id != 0) {
                    // Best case scenario.
                    return resources.getXml(id)
                }
                val factory = XmlPullParserFactory.newInstance()
                val parser = factory.newPullParser()
                val appFilterStream = resources.assets.open("$name.xml")
                parser.setInput(appFilterStream, Xml.Encoding.UTF_8.toString())
                return parser
            } catch (_: PackageManager.NameNotFoundException) {
            } catch (e: FileNotFoundException) {
                ErrorLogger.warn(
                    FileNotFoundException(
                        "File $name could not be found for package $packageName"
                    )
                )
            } catch (e: IOException) {
                ErrorLogger.report(e)
            } catch (e: XmlPullParserException) {
                ErrorLogger.report(e)
            }
            // Each caught failure ends here, so callers must handle null; parseAppFilter then
            // builds an empty pack.
            return null
        }

        /**
         * Returns the sampled color that best represents the dominant hue of the image,
         * or black if no opaque pixel was sampled.
         */
        @JvmStatic
        fun findDominantColor(kind: ResourceKind, bitmap: Bitmap, rect: Rect?, flags: Int): Int {
            // Bit 4 of flags selects the whole bitmap; without it rect is required, and a null
            // rect throws at the !! below.
            val imageRegion = if ((flags and 4) != 0) {
                Rect(0, 0, bitmap.width, bitmap.height)
            } else {
                rect
            }!!

            var startX = imageRegion.left
            var startY = imageRegion.top
            val endY = imageRegion.bottom
            val endX = imageRegion.right

            // Example: a 48 by 48 region gives sqrt(2304 / 40) ≈ 7.6, so delta is 7 and a 7 by 7
            // grid of 49 pixels is read; regions under 40 pixels give 0, which is clamped to a
            // step of 1.
            val width = imageRegion.width()
            val height = imageRegion.height()

            // step between sampled pixels, chosen so that roughly 40 pixels are visited
            val numSamples = (sqrt(width * height / 40.0)).toInt()
            // the delta to traverse the image in pixels
            val delta = if (numSamples >= 1) {
                numSamples
            } else {
                1
            }

            val hsl = floatArrayOf(0f, 0f, 0f)
            // accumulator for hue values in the image
            val acc = FloatArray(360) { 0f }
            // accHue ends as the hue with the largest summed saturation times value; starting
            // accValue at -1 lets the first opaque pixel claim it, and accHue stays -1 when no
            // pixel is opaque.
            var accHue = -1
            var accValue = -1f
            // color samples for the weighted color comparison
            val sampleColors = IntArray(40)
            // Only the first 40 opaque samples are kept for the second pass, while acc still
            // counts every sampled pixel.
            var sampleCount = 0
            while (startY < endY) {
                var x = startX
                while (x < endX) {
                    val pixel = bitmap.getPixel(x, startY)
                    // if the pixel is less than 50% opaque, ignore the color
                    if (pixel shr 24 and 0xFF < 128) {
                        x += delta
                        continue
                    }
                    // Forcing alpha to 255 makes the stored sample and its HSV conversion ignore
                    // any remaining translucency.
                    val opaqueColor = pixel or 0xff000000.toInt()
                    Color.colorToHSV(opaqueColor, hsl)
                    // accumulate saturation times value for the given hue
                    val hue = hsl[0].toInt()
                    // Guards the acc index so only hues 0 through 359 are counted.
                    if (hue in 0..<360) {
                        if (sampleCount < sampleColors.size) {
                            sampleColors[sampleCount] = opaqueColor
                            ++sampleCount
                        }
                        val satval = hsl[1] * hsl[2]
                        acc[hue] += satval

                        if (acc[hue] > accValue) {
                            accHue = hue
                            accValue = acc[hue]
                        }
                    }
                    x += delta
                }
                startY += delta
            }
            // Black comes back when no stored sample has the winning hue, which includes the case
            // where every pixel was under half opacity.
            var bestColor = Color.BLACK
            var bestScore = -1f
            // The second pass groups the stored samples of the winning hue by value and saturation
            // and keeps the colour whose group sum first reaches the highest score.
            val map = SparseArray<Float>()
            for (i2 in 0..<sampleCount) {
                val currentColor = sampleColors[i2]
                Color.colorToHSV(currentColor, hsl)
                if (hsl[0].toInt() != accHue) {
                    continue
                }
                val satval = hsl[1] * hsl[2]
                // Example: value 0.8 and saturation 0.5 give key 8000 + 50 = 8050; a second such
                // sample adds its 0.4 to the earlier 0.4, raising that key's score to 0.8.
                val key1 = (hsl[2] * 10000).toInt() + (hsl[1] * 100).toInt()
                val prevValue = map[key1] ?: 0f
                map.put(key1, satval + prevValue)
                if (prevValue + satval > bestScore) {
                    bestColor = currentColor
                    bestScore = prevValue + satval
                }
            }

            return bestColor
        }

        /**
         * Try to resolve [name] as a resource within the given [packageInfo].
         * If it is not a resource, the value is used as is.
         */
        @JvmStatic
        fun resolveString(packageInfo: PackageInfo, name: String): String {
            val resources = packageInfo.resources
            val packageName = packageInfo.packageName
            try {
                // Only a leading "@" marks a reference; any other string, including an empty one,
                // is returned unchanged.
                if (!name.startsWith("@", false)) {
                    // It is a literal string.
                    return name
                }

                val key = name.substring(1)

                // A numeric key such as "@123" is tried first as a raw resource id; non-numbers
                // and unknown ids fall through to the name lookup.
                try {
                    // It is a plain resource ID, not an android identifier.
                    return resources.getString(key.toInt())
                } catch (e: NumberFormatException) {
                } catch (e: Resources.NotFoundException) {
                }

                // Split it into words, dropping trailing empty ones.
                // The first word is the resource type, e.g. "string".
                // The second word is the resource name.
                val words = key.split(*charArrayOf())
                val nonBlankWords = if (words.isNotEmpty()) {
                    words.subList(0, words.indexOfLast { it.isNotEmpty() } + 1)
                } else {
                    emptyList()
                }.toTypedArray<String>()

                // Fewer than two words throws here, and the outer catch then returns name
                // unchanged.
                check(nonBlankWords.size >= 2)

                // An unknown type or name gives id 0, and getString(0) throws NotFoundException,
                // which also falls back to name.
                val id = resources.getIdentifier(nonBlankWords[1], nonBlankWords[0], packageName)
                return resources.getString(id)
            } catch (_: Exception) {
                // Fall back to original string.
                return name
            }
        }

        /**
         * Builds a Coil request for a wallpaper and runs it on the shared loader.
         * MathUtils.kind(size) 0 picks thumbPath and 1 picks fullPath; any other kind logs and
         * returns null before a request is made.
         */
        @JvmStatic
        suspend fun loadWallpaper(
            context: Context,
            wallpaper: WallpaperInfo,
            size: Int,
            scale: Float? = null,
            configure: ActionHandler
        ): Any? {
            val path = when (MathUtils.kind(size)) {
                0 -> wallpaper.thumbPath
                1 -> wallpaper.fullPath
                else -> {
                    ErrorLog.log()
                    return null
                }
            }
            val builder = coil3.request.ImageRequest.Builder(context)
                .data(ServerHosts.url("https://wallpapers.example/$path"))
                .size(coil3.size.SizeResolver.ORIGINAL)
                .error { LauncherDialogAction(16).invoke(it) as coil3.Image? }
            // Only size 2 gets the thumbnail placeholder. Its key is built exactly as
            // wallpaperFileName builds an unscaled size 1 key, so it matches a thumbnail cached by
            // either loader.
            if (size == 2) {
                // The thumbnail serves as placeholder while the full image loads.
                val thumbnailKey =
                    wallpaperFileName(wallpaper, 1, null)
                builder.placeholderMemoryCacheKey(coil3.memory.MemoryCache.Key(thumbnailKey, emptyMap()))
            }
            if (scale != null) {
                // Set scale: coil keeps the transformations in the request's extras and their cache keys in the memory key.
                builder.transformations(listOf(ScaleTransformation(scale)))
            }
            val fileName = wallpaperFileName(wallpaper, size, scale)
            // Disk and memory caches share one name, so a repeat request for the same wallpaper,
            // size and scale can be served from either cache.
            builder.diskCacheKey(fileName)
            builder.memoryCacheKey(fileName)
            builder.placeholder { LauncherDialogAction(15).invoke(it) as coil3.Image? }
            // configure runs after every default above and just before build, so it can override
            // any of them.
            configure(builder)
            val request = builder.build()
            return ImageLoaders.get(context).execute(request)
        }

        /**
         * Same path selection as loadWallpaper, but with no placeholder, error image or scaling.
         * enabled must be false when the caller reads pixels back, because Bitmap.getPixel throws
         * on hardware bitmaps.
         */
        @JvmStatic
        suspend fun loadWallpaperImage(context: Context, wallpaper: WallpaperInfo, size: Int, enabled: Boolean): Any? {
            val path = when (MathUtils.kind(size)) {
                0 -> wallpaper.thumbPath
                1 -> wallpaper.fullPath
                else -> {
                    ErrorLog.log()
                    return null
                }
            }
            val fileName = wallpaperFileName(wallpaper, size, null)
            val builder = coil3.request.ImageRequest.Builder(context)
                .data(ServerHosts.url("https://wallpapers.example/$path"))
                .diskCacheKey(fileName)
                .memoryCacheKey(fileName)
                .allowHardware(enabled)
            val request = builder.build()

            return ImageLoaders.get(context).execute(request)
        }

        @JvmStatic
        fun wallpaperFileName(wallpaper: WallpaperInfo, size: Int, scale: Float?): String {
            // Only sizes 1 and 2 are accepted, and any other value throws. Example: size 1 for a
            // wallpaper whose id is 42 gives wallpaper_thumb_42 when scale is null.
            val sizeName = when (size) {
                2 -> "full"
                1 -> "thumb"
                else -> throw NullPointerException()
            }
            val key = "wallpaper_${sizeName}_${wallpaper.getId()}"
            return if (scale != null) "".format(key, scale) else key
        }

        @JvmStatic
        fun parseAppFilter(context: Context, packageInfo: PackageInfo, callback: IconCallback): IconPack {
            // A null parser means the loop never runs, so the pack is built with no mappings, no
            // backs, null mask and upon, and scale 1.
            val parser = openXmlResource(packageInfo, "appfilter")
            val iconBackList = ArrayList<String>()
            var iconMask: String? = null
            var iconUpon: String? = null
            var scaleFactor = 1.0f
            // Keyed by the component attribute; a later item for the same component overwrites the
            // earlier drawable.
            val packageToDrawable =
                ArrayMap<String, String>(512)

            // Drawable names must start with a lowercase ascii letter or an underscore.
            val builtinIconLetters = 'a'..'z'

            try {
                while (parser != null && parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }

                    // Tags with a null name are skipped, and tag names not listed below are
                    // ignored.
                    when (parser.name ?: continue) {
                        "scale" -> {
                            // A later scale tag replaces an earlier one. One with no attributes or
                            // a non-numeric value resets the factor to 1, while a valid value
                            // jumps past that reset through continue.
                            if (parser.attributeCount > 0) {
                                // Without a "factor" attribute, the first attribute is used.
                                val scaleFactorValue =
                                    parser.getAttributeValue(null, "factor")
                                        ?: parser.getAttributeValue(0)
                                try {
                                    scaleFactor = scaleFactorValue.toFloat()
                                    continue
                                } catch (e: NumberFormatException) {
                                }
                            }
                            scaleFactor = 1.0f
                        }

                        "item" -> {
                            val packageName =
                                parser.getAttributeValue(null, "component") ?: continue
                            val drawable =
                                parser.getAttributeValue(null, "drawable")
                            if (drawable.isNullOrEmpty()) {
                                continue
                            }

                            val firstChar: Char = drawable.first()
                            // Example: "icon_cal" and "_x" are kept, while "Calendar", "1cal" and
                            // a lone "_" are dropped.
                            if (firstChar in builtinIconLetters || (firstChar == '_' && drawable.length > 1)) {
                                packageToDrawable[packageName] = drawable
                            }
                        }

                        "iconback" -> {
                            // Every attribute of every iconback tag is appended, so backs can come
                            // from one tag or from several.
                            val length = parser.attributeCount
                            for (i3 in 0..<length) {
                                iconBackList.add(
                                    parser.getAttributeValue(i3)
                                )
                            }
                        }

                        "iconmask" -> {
                            // The last iconmask tag wins, preferring "img" over the first
                            // attribute; a tag without attributes clears an earlier value.
                            // iconupon below follows the same rule.
                            iconMask = if (parser.attributeCount <= 0) {
                                null
                            } else {
                                parser.getAttributeValue(null, "img") ?: parser.getAttributeValue(0)
                            }
                        }

                        "iconupon" -> {
                            iconUpon = if (parser.attributeCount <= 0) {
                                null
                            } else {
                                parser.getAttributeValue(null, "img") ?: parser.getAttributeValue(0)
                            }
                        }
                    }
                }
            } catch (_: XmlPullParserException) {
            } catch (ex: Exception) {
                // A pull-parser error ends parsing silently and other exceptions are reported; in
                // both cases the pack is still built from whatever was read before the failure.
                ErrorLogger.report(ex)
            }
            val appFilter = AppFilterInfo(packageInfo, iconBackList, iconUpon, iconMask, scaleFactor)
            return IconPack(
                packageToDrawable,
                packageInfo,
                appFilter,
                callback,
                context
            )
        }

        /**
         * Searches the lightness of [fg] for a color whose contrast against [bg]
         * passes [contrast]. [fg] is returned as it is when the contrast already passes.
         */
        @JvmStatic
        fun findMatchingColor(fg: Int, bg: Int, mode: Int, increase: Boolean, contrast: Double): Int {
            // The candidate always takes fg's slot while bg stays fixed: with increase it replaces
            // otherColor, otherwise mutableColor. Only the argument order passed to
            // ColorMath.contrast changes.
            var otherColor = if (increase) fg else bg
            var mutableColor = if (increase) bg else fg
            when (MathUtils.kind(mode)) {
                0 -> {
                    // The early exit uses >=, while the search below moves only on a strictly
                    // greater contrast.
                    if (ColorMath.contrast(otherColor, mutableColor) >= contrast) {
                        return fg
                    }

                    val labColor = DoubleArray(3)
                    ColorMath.toLab(fg, labColor)
                    // When the kind is 0, lightness is bisected between 0 and fg's Lab lightness,
                    // and a passing candidate raises min. The result is the lightest passing value
                    // found, never lighter than fg, or lightness 0 with fg's a and b if none
                    // passes.
                    var min = 0.0
                    var max = labColor[0]
                    var steps = 0
                    // At most 15 halvings; for example, a starting lightness of 60 narrows to an
                    // interval of 60 / 32768 ≈ 0.0018.
                    while (steps < 15 && max - min > 0.00001) {
                        val lightness = (min + max) / 2
                        if (increase) {
                            otherColor = ColorMath.fromLab(lightness, labColor[1], labColor[2])
                        } else {
                            mutableColor = ColorMath.fromLab(lightness, labColor[1], labColor[2])
                        }
                        val newContrast = ColorMath.contrast(otherColor, mutableColor)
                        if (newContrast > contrast) {
                            min = lightness
                        } else {
                            max = lightness
                        }
                        steps++
                    }
                    return ColorMath.fromLab(min, labColor[1], labColor[2])
                }

                1 -> {
                    if (ColorMath.contrast(otherColor, mutableColor) >= contrast) {
                        return fg
                    }
                    val hsluvColor = FloatArray(3)
                    ColorMath.toHsl(fg, hsluvColor)
                    // When the kind is 1, HSL lightness is bisected between fg's own and 1, and a
                    // passing candidate lowers max. The result is the darkest passing lightness
                    // found, never darker than fg, or lightness 1 if none passes.
                    var min = hsluvColor[2]
                    var max = 1f
                    var steps = 0
                    while (steps < 15 && max - min > 0.00001) {
                        val lightness = (min + max) / 2
                        hsluvColor[2] = lightness
                        if (increase) {
                            otherColor = ColorMath.fromHsl(hsluvColor)
                        } else {
                            mutableColor = ColorMath.fromHsl(hsluvColor)
                        }
                        val newContrast = ColorMath.contrast(otherColor, mutableColor)
                        if (newContrast > contrast) {
                            max = lightness
                        } else {
                            min = lightness
                        }
                        steps++
                    }
                    hsluvColor[2] = max
                    return ColorMath.fromHsl(hsluvColor)
                }

                else -> {
                    // Unknown kinds log and return 0, which as a colour int is transparent black.
                    ErrorLog.log()
                    return 0
                }
            }
        }
    }

    override fun measureChildren(
        scope: Context2,
        total: Int,
        sizes: IntArray,
        layoutDirection: Direction,
        positions: IntArray
    ) {
        // Any direction other than Ltr passes true as the last writeSamples argument.
        if (layoutDirection == Direction.Ltr) {
            ArrayMath.writeSamples(
                total,
                sizes,
                positions,
                false
            )
        } else {
            ArrayMath.writeSamples(
                total,
                sizes,
                positions,
                true
            )
        }
    }

    /**
     * System.arraycopy throws when offset or length is negative or offset + length exceeds
     * bytes.size; length 0 gives an empty array.
     */
    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val newArray = ByteArray(length)
        System.arraycopy(bytes, offset, newArray, 0, length)
        return newArray
    }

    override fun getInfinitySize(): Long = 9205357640488583168L

    override fun hasPendingChange(target: AttachTarget): Boolean = false

    /** Returns the dominant color of [drawable], rendered as a 48 pixel bitmap. */
    fun dominantColorOf(drawable: Drawable): Int {
        // Flags 6 has bit 4 set, so the whole bitmap is sampled and the null rect is never
        // dereferenced.
        val bitmap = BitmapUtils2.create(drawable, 48, 2)
        return findDominantColor(
            this, bitmap, null, 6
        )
    }

    override fun onReset() {
    }

    @Throws(NoSuchMethodException::class)
    override fun openSslSocketAdapter(socket: SSLSocket): SocketHandle {
        var socketClass: Class<*> = socket.javaClass
        // Keeps the starting type for the error message, because socketClass is reassigned during
        // the walk.
        val originalClass = socketClass

        // Walk up the hierarchy until the OpenSSL implementation class is found.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            // Reaching a class with no superclass without a match throws AssertionError instead of
            // returning.
            socketClass = socketClass.superclass
                ?: throw AssertionError(
                    "No OpenSSLSocketImpl superclass of socket of type $originalClass"
                )
        }
        return OpenSslSocketHandle(socketClass)
    }

    override fun isConscrypt(socket: SSLSocket): Boolean {
        // Matches on the fully qualified class name prefix only, so a subclass declared in another
        // package is not counted.
        val name = socket::class.java.name
        return name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    override fun isScaled(value: Float): Boolean = false

    override fun handle(source: LoadListener): Any? {
        @Suppress("DEPRECATION")
        val intent = (source.payload() as Bundle).getParcelable<Intent>("notification_data")
        return if (intent != null) {
            NotificationTarget(
                intent
            )
        } else {
            null
        }
    }

    override fun onEvent(event: SuccessResult) {}
    override fun getBalance(): Float = 0.0f

    override fun createState(): StateObject = throw IllegalStateException("not implemented")

    override val bias: Float
        get() = 0f

    override fun getExpectedTypeName(): String = "expected an Int value"

    /**
     * Type 26 gets a sorted map whose keys must be mutually comparable; every other type,
     * including every companion instance, gets an ArrayDeque.
     */
    override fun createBackingCollection(): Any = when (this.type) {
        26 -> TreeMap<Any?, Any?>()
        else -> ArrayDeque<Any>()
    }

    override fun getNavigationFreeRect(activity: Activity): Rect {
        val size = Rect()
        val display = activity.getWindowManager().getDefaultDisplay()
        // getRectSize gives the application area, which leaves out system decorations such as the
        // navigation bar.
        display.getRectSize(size)

        // In multi-window mode the window's own area is returned unchanged.
        if (!activity.isInMultiWindowMode) {
            val real = Point()
            display.getRealSize(real)
            val res = activity.getResources()
            val navBarHeightResId = res.getIdentifier(
                "navigation_bar_height", "dimen", "android"
            )
            // With no such dimen the identifier is 0 and the height counts as 0.
            val deviceNavBarHeight =
                if (navBarHeightResId > 0) res.getDimensionPixelSize(
                    navBarHeightResId
                ) else 0
            // The bottom is checked before the right edge. Example: bottom 2268 plus a 132 bar
            // equals real height 2400, so bottom becomes 2400; a bar on the right side instead
            // widens right.
            if (size.bottom + deviceNavBarHeight == real.y) {
                size.bottom += deviceNavBarHeight
            } else if (size.right + deviceNavBarHeight == real.x) {
                size.right += deviceNavBarHeight
            }
        }
        return size
    }

    override val defaultSpec: DensityImpl
        get() = UNIT_SCALE

    override fun onAttached(target: AttachTarget, flag: Boolean) {}
    override fun isUnsupported(value: Float): Boolean = throw IllegalStateException("not implemented")
    /**
     * Type 9 scales a duration; every other type reads two values stored in hundredths. Example: x
     * 250 with scale 2 gives 5.0.
     */
    override fun readOffset(reader: OffsetReader, scale: Float): Any = when (this.type) {
        9 -> ColorSpanKey.getDuration(reader) * scale
        else -> {
            var hadEvents = false
            // beginRead and endRead must pair up, and endRead only runs after the trailing values
            // are skipped.
            if (reader.readFlags() == 1) {
                hadEvents = true
                reader.beginRead()
            }
            val x = reader.readLong().toFloat()
            val y = reader.readLong().toFloat()
            // Any values after x and y are skipped so the reader ends past this record.
            while (reader.hasMore()) {
                reader.skip()
            }
            if (hadEvents) {
                reader.endRead()
            }
            OffsetValue(x / 100f * scale, y / 100f * scale)
        }
    }

    override val layoutDirection: Direction
        get() = Direction.Ltr

    override val scale: Float
        get() = 1.0f

    /**
     * Looks up the Firebase executor qualified as Background and wraps it as a coroutine
     * dispatcher; the cast throws if the component is not an Executor.
     */
    override fun awaitOnExecutor(container: com.google.firebase.components.ComponentContainer): Any =
        (container.get(
            com.google.firebase.components.Qualified.qualified(com.google.firebase.annotations.concurrent.Background::class.java, Executor::class.java)
        ) as Executor).asCoroutineDispatcher()

    override fun isEmpty(): Boolean = true

    override fun writeSamples(
        total: Int,
        scope: Context2,
        sizes: IntArray,
        positions: IntArray
    ) {
        // The direction flag is always false here, whatever the layout direction, unlike
        // measureChildren.
        ArrayMath.writeSamples(
            total,
            sizes,
            positions,
            false
        )
    }

    override suspend fun PointerInputScope.invoke() {
        // Compose's own pointer loop: every event is consumed, so no touch goes through (a guess; no file shows the block).
        awaitPointerEventScope { while (true) awaitPointerEvent().changes.forEach { it.consume() } }
    }

    /** Returns the first loaded app whose package appears in a fixed list of messaging apps, in list order. */
    suspend fun findMessagingApp(repository: AppRepository): AppEntry? {
        // List order sets priority, so an earlier package wins whenever several are installed.
        val preferredPackages = arrayListOf(
            "org.thoughtcrime.securesms",
            "org.telegram.messenger", "com.whatsapp", "com.discord", "com.tencent.mm", "com.tencent.mobileqq",
            "jp.naver.line.android", "", "com.google.android.apps.messaging",
            "com.android.messaging", "com.samsung.android.messaging", "com.android.mms", "com.facebook.mlite",
            "com.facebook.orca", "com.google.android.gm"
        )
        // Apps are loaded on the Default dispatcher so the caller's thread does not run the
        // repository load.
        val all: List<AppEntry> = withContext(kotlinx.coroutines.Dispatchers.Default) { repository.loadApps() }
        // Each preferred name scans the whole app list; the first app with a matching packageName
        // is returned, or null when none matches.
        return preferredPackages.firstNotNullOfOrNull { name ->
            all.firstOrNull { it.info.packageName == name }
        }
    }

    /**
     * Type 22 gives an empty string and 25 gives "Empty"; all other types use Any's
     * class-name-and-hash form.
     */
    override fun toString(): String = when (this.type) {
        22 -> ""
        25 -> "Empty"
        else -> super.toString()
    }
}
