/*
 * Runs one of many small behaviours on each invoke(o), chosen by caseIndex, with captured and o
 * cast to the types that branch expects. Most branches fill in a dialog builder or settings sheet
 * passed as o, and captured supplies the host, preferences or data. Other branches store a
 * preference flag, mark an I/O error, rewrite a stored entry, build a request URL, react to
 * intro-video cues or resolve a font. Branch 16 builds a border drawing for a BorderModifierNode
 * and keeps its path, bitmap, canvas and draw scope in the node's borderCache so later calls can
 * reuse them. Any caseIndex outside 0–28 runs the final branch, so caseIndex and both argument
 * types must agree, or the first cast throws a ClassCastException.
 */
package b

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import dralalio.launcher.R
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness as MaterialThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness as OutlineThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness as OutlineChromaThickness
import dralalio.launcher.niagarald.LauncherEnvironment
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.ThemeSource
import dralalio.launcher.util.SwitchCaseException
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import app.core.*

class CaseLambda(
   @JvmField val caseIndex: Int,
   @JvmField val captured: Any?
) : ActionFunction {
   /**
    * Side-effect-only cases return UnitResult.INSTANCE. Dismiss handlers return true. Cases 0 and
    * 1 return a String, and case 16 returns the handle from onDrawWithContent.
    */
   override fun invoke(o: Any?): Any? {
      // The branches that only have side effects return this same unit object.
      val e = UnitResult.INSTANCE

      // No branch checks beforehand that captured and o have the types it needs. A wrong pairing
      // fails at that branch's first cast, and negative indices or indices above 28 go to the
      // final else branch.
      return when (caseIndex) {
         // Works like the standard collection toString. An element that is the collection itself
         // prints as a placeholder, so a collection that holds itself does not recurse forever.
         0 -> if (o === (captured as BaseCollection)) "(this Collection)" else o.toString()

         // Renders one map entry as key=value. A key or value that is the map itself becomes
         // "(this Map)", so a map that contains itself does not recurse. For example, entry ("a",
         // 1) gives "a=1".
         1 -> {
            val outer = captured as BaseMap
            val entry = o as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            val keyPart = builder.append(if (key === outer) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyPart.append(if (value !== outer) value.toString() else "(this Map)").toString()
         }

         2 -> {
            // Dialog for a pending pin request. It reads the activity's pinItemRequest twice, and
            // both reads fail if that request is null.
            val activity = captured as AddItemActivity
            val builder = o as DialogBuilder
            val requestCode = AddItemActivity.requestCode
            val context = builder.context

            builder.setTitle(context.getText(R.string.app_options_add_to_home_screen))
            // Shortcut requests get the shortcut preview layout with PinPreviewBinder 0, and
            // widget requests get the widget layout with binder 1. Any other request type throws
            // SwitchCaseException before any button is added.
            when (activity.pinItemRequest!!.requestType) {
               LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                  builder.setContentView(R.layout.dialog_content_shortcut_preview,
                     PinPreviewBinder(activity, 0))
               }

               LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                  builder.setContentView(R.layout.dialog_content_widget_preview,
                     PinPreviewBinder(activity, 1))
               }

               else -> {
                  throw SwitchCaseException(activity.pinItemRequest!!.requestType)
               }
            }

            // The positive button gets no click action of its own. Default cancel handling is
            // attached after it.
            DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false,
               null, 126)
            DialogBuilder.setDefaultCancel(builder)
            e
         }

         3 -> {
            // No-favorites dialog. DialogTexts.titleAndMessage merges the title and the
            // explanation into one message.
            val host = captured as NoFavoritesHost
            val builder = o as DialogBuilder
            val context = builder.context
            DialogBuilder.setMessage(builder,
               DialogTexts.titleAndMessage(context, R.string.dialog_no_favorites_title,
                  builder, R.string.add_to_favorites_explanation), 6)

            DialogBuilder.setPositiveButton(builder, context.getText(R.string.dialog_no_favorites_positive),
               null, false, false, null, 126)
            // Only the negative button carries an action: DismissAction with code 0, bound to the
            // host that created this lambda.
            DialogBuilder.setNegativeButton(builder, context.getText(R.string.dialog_no_favorites_negative), false,
               DismissAction(host, null, 0), 6)
            e
         }

         4 -> {
            // Registers the status-bar entry in the config's store. Because this is a map put, it
            // replaces any entry already stored under StateId.STATUS_BAR.
            val host = captured as StatusBarStateHost
            val config = o as StateMachineConfig
            val stateId = StateId.STATUS_BAR
            @Suppress("UNCHECKED_CAST")
            val states = config.store as MutableMap<Any?, Any?>
            // The transition table is filled first, with activate before reset, and only then
            // handed to DispatcherHolder.copyOf.
            val transitions: MutableMap<Any?, Any?> = LinkedHashMap()

            val activateEvent = ActivateEvent.INSTANCE
            val activateBuilder = ProviderRef()
            // The activate transition's factory and fallback both capture host, so both act on the
            // object that built this lambda.
            activateBuilder.factory = OwnerSuspendAction(host, null, 5)
            activateBuilder.fallback = OwnerSuspendCallback(host, null, 1)
            transitions[activateEvent] = ProviderEntry(activateBuilder.factory, activateBuilder.fallback)

            val resetEvent = ResetEvent.INSTANCE
            val resetBuilder = ProviderRef()
            // The reset transition's factory captures no host, unlike the activate transition.
            resetBuilder.factory = IndexedSuspendAction(2, 0, null)
            // Nothing sets a side effect on resetBuilder, so the reset transition carries whatever
            // default ProviderRef has.
            transitions[resetEvent] = ProviderEntry(resetBuilder.factory, resetBuilder.fallback)

            // copyOf is called only after both events have their entries. The ComponentFactory2
            // gets null for its other two arguments.
            states[stateId] = ComponentFactory2(null, null, DispatcherHolder.copyOf(transitions))
            e
         }

         5 -> {
            // Loading dialog. Its content comes from AssistantIconCoroutine bound to host.
            val host = captured as Callback
            val builder = o as DialogBuilder
            builder.setTitle(builder.context.getText(R.string.loading))
            builder.setLoadingContent(AssistantIconCoroutine(host, null, 2))
            // Auto-dismiss is turned off only after the title and loading content are set.
            builder.disableAutoDismiss()
            e
         }

         6 -> {
            // Cases 6, 7 and 8 apply the same stroke recipe to three different thickness enums.
            // THIN adds one stroke (0.2f, 1, 0). BOLD adds that same stroke plus a second one
            // (0.3f, 1, 150), so BOLD is THIN with one extra layer.
            val thickness = captured as OutlineThickness
            val strokes = o as Animatable
            when (thickness) {
               OutlineThickness.THIN -> {
                  strokes.addStroke(0.2f, 1, 0)
                  e
               }

               OutlineThickness.BOLD -> {
                  strokes.addStroke(0.2f, 1, 0)
                  strokes.addStroke(0.3f, 1, 150)
                  e
               }

               else -> {
                  // A constant other than THIN or BOLD reaches Errors.noWhenBranchMatched. If that
                  // call returns, the branch yields null instead of the unit object.
                  Errors.noWhenBranchMatched()
                  null
               }
            }
         }

         7 -> {
            // Same recipe as case 6, applied to the outline-chroma thickness enum.
            val thickness = captured as OutlineChromaThickness
            val strokes = o as Animatable
            when (thickness) {
               OutlineChromaThickness.THIN -> {
                  strokes.addStroke(0.2f, 1, 0)
                  e
               }

               OutlineChromaThickness.BOLD -> {
                  strokes.addStroke(0.2f, 1, 0)
                  strokes.addStroke(0.3f, 1, 150)
                  e
               }

               else -> {
                  Errors.noWhenBranchMatched()
                  null
               }
            }
         }

         8 -> {
            // Same recipe as case 6, applied to the material thickness enum.
            val thickness = captured as MaterialThickness
            val strokes = o as Animatable
            when (thickness) {
               MaterialThickness.THIN -> {
                  strokes.addStroke(0.2f, 1, 0)
                  e
               }

               MaterialThickness.BOLD -> {
                  strokes.addStroke(0.2f, 1, 0)
                  strokes.addStroke(0.3f, 1, 150)
                  e
               }

               else -> {
                  Errors.noWhenBranchMatched()
                  null
               }
            }
         }

         9 -> {
            // VotingTipController hands itself as the voting-results tip whose dismissal this records.
            val tip = captured as VotingTipController
            // The dismiss request is cast but never read. The branch only records that the tip was
            // dismissed.
            val request = o as DismissRequest
            // The result of the write is not checked, and the branch returns true in every case.
            PrefsHelper.putBoolean(tip.preferences,
               "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true)
            true
         }

         10 -> {
            // Same pattern as case 9, with the presenter's prefs and a different key.
            val tip = captured as VotingTipPresenter
            val request = o as DismissRequest
            PrefsHelper.putBoolean(tip.prefs,
               "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
            true
         }

         11 -> {
            val holder = captured as ConfigHolder
            val set = o as Set<*>
            val snapshot = holder.first as ConfigSnapshot
            ConfigRecord(set, snapshot.first, snapshot.second, snapshot.third, snapshot.fourth,
               snapshot.fifth, snapshot.sixth, snapshot.seventh, snapshot.eighth, snapshot.ninth)
            e
         }

         12 -> {
            // Holds the one argument for the formatted "designed by" message.
            val args = arrayOfNulls<FormatArg>(1)

            val artistInformation = captured as ArtistInformation
            val builder = o as DialogBuilder
            val context = builder.context
            builder.setTitle(context.getText(R.string.artist_credits_title))
            // The signature content is bound through ActionDispatcher8 case 5, which gets the
            // artist information.
            builder.setContentView(R.layout.dialog_content_artist_signature, ActionDispatcher8(5, artistInformation))
            // The artist's name is the only value substituted into the credits message.
            args[0] = FormatArg(3, artistInformation.name)
            DialogBuilder.setMessage(builder,
               StyledStrings.format(context, R.string.artist_credits_designed_by_message, args), 6)
            // The see-more button is added only when the artist has a link. Its click action
            // receives the whole ArtistInformation. The close button is always added.
            if (artistInformation.link != null) {
               DialogBuilder.setPositiveButton(builder, context.getText(R.string.artist_credits_see_more_button),
                  null, false, false, ClickActionLambda(artistInformation, null, 0), 62)
            }
            DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_close), false, null, 14)
            e
         }

         13 -> {
            val target = captured as RefreshTarget
            // Any RefreshEvent triggers a refresh; the event's content is never read.
            val event = o as RefreshEvent
            target.refresh()
            e
         }

         14 -> {
            val prefs = captured as LockScreenPrefs
            val builder = o as DialogBuilder
            // The input class name is set first, and markModified runs after the title.
            DialogBuilder.setInputClassName(builder, "pro_feature")
            val context = builder.context
            builder.setTitle(context.getText(R.string.pref_lock_screen_implementation_title_v2))
            DialogBuilder.markModified(builder)
            DialogBuilder.setMessage(builder, context.getText(R.string.pref_lock_screen_implementation_summary_v2), 6)
            // setCheckbox builds the purchase button from the pro purchase controller in prefs.autoDismiss.
            DialogBuilder.setCheckbox(builder, prefs.autoDismiss, false, 6)
            // Keep disabled is the only button added here, and it has no action.
            DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_keep_disabled), false, null, 14)
            e
         }

         15 -> {
            // Hide-apps dialog, built the same way as the no-favorites dialog in case 3.
            val host = captured as HideAppsHost
            val builder = o as DialogBuilder
            val context = builder.context

            DialogBuilder.setMessage(builder,
               DialogTexts.titleAndMessage(context,
                  R.string.hide_apps_optimize_app_list, builder,
                  R.string.hide_apps_explanation_v2), 6)

            DialogBuilder.setPositiveButton(builder, context.getText(R.string.hide_apps_title), null,
               false, false, null, 126)

            // Cancel runs DismissAction with code 1 on host.
            DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_cancel),
               false, DismissAction(host, null, 1), 6)

            // Separately from the cancel action, host also gets a closed callback through
            // ActionDispatcher8 case 6.
            builder.setOnDialogClosedCallback(ActionDispatcher8(6, host))
            e
         }

         16 -> {
            // Builds the border draw for a node. Every path ends in drawScope.onDrawWithContent,
            // and its handle is the branch's result.
            val node = captured as BorderModifierNode
            val drawScope = o as DrawCacheScope
            val width = node.borderWidth
            val result: DrawHandle?

            if (drawScope.density * width >= 0.0f
               && drawScope.size.minDimension > 0.0f) {
               // A width equal to zero becomes a 1-pixel hairline. Any other width is multiplied
               // by density and rounded up. For example, 1.5 at density 2.75 gives 4.125, which
               // becomes 5.
               val strokeWidth = if (FloatEquality.equal(node.borderWidth, 0.0f)) {
                  1.0f
               } else {
                  val borderWidth = node.borderWidth
                  Math.ceil((drawScope.density * borderWidth).toDouble()).toFloat()
               }

               // The stroke is capped at half the smaller side, rounded up. For 100x40 with stroke
               // 5 the cap is 20, so min is 5. For 7x7 with stroke 6 the cap is ceil(3.5) = 4, so
               // min is 4.
               val min = Math.min(strokeWidth,
                  Math.ceil((drawScope.size.minDimension / 2.0f).toDouble()).toFloat())
               // Strokes are centred on their path, so insetting by half the width keeps the whole
               // stroke inside the layout. For min 5 on 100x40, topLeft is (2.5, 2.5) and
               // insetSize is 95x35.
               val halfStroke = min / 2.0f
               val topLeft = Offset(halfStroke, halfStroke)
               val insetWidth = drawScope.size.width - min
               val insetHeight = drawScope.size.height - min
               val insetSize = Size(insetWidth, insetHeight)
               // For 100x40 with min 5, strokeDoubled is 10, which is not above 40, so fillArea is
               // false. For 7x7 with min 4, 8 is above 7, so fillArea is true.
               val strokeDoubled = min * 2.0f
               // The stroke covers the whole shape, so it is drawn as a fill
               val fillArea = strokeDoubled > drawScope.size.minDimension
               // The outline is built from the full layout size, not the inset size, and the draw
               // scope supplies the density.
               val outline = node.borderShape.createOutline(drawScope.size,
                  drawScope.layoutDirection, drawScope)

               // Generic, rounded and rectangular outlines each take their own route. Any other
               // outline type reaches noWhenBranchMatched with a null result.
               if (outline is GenericOutline) {
                  val brush = node.borderBrush
                  val outlinePath = outline.path
                  if (fillArea) {
                     // When the stroke would cover the shape, the outline path is filled directly
                     // through PathDrawLambda case 14, and no cached bitmap is used.
                     result = drawScope.onDrawWithContent(PathDrawLambda(14, outline, brush))
                  } else {
                     val tint: BlendModeColorFilter?
                     val imageConfig: ImageBitmapConfig
                     // With a solid-colour brush, the tint uses its colour forced to alpha 1.0 and
                     // the image uses config 1 (alpha only). Any other brush: no tint and config 0.
                     if (brush is SolidColor) {
                        val opaqueColor = brush.value.copy(alpha = 1.0f)
                        tint = BlendModeColorFilter(opaqueColor, BlendMode.SrcIn)
                        imageConfig = ImageBitmapConfig.Alpha8
                     } else {
                        tint = null
                        imageConfig = ImageBitmapConfig.Argb8888
                     }

                     // The path's bounds define the bitmap area. Their left and top later shift
                     // the path so the bounds start at the bitmap origin.
                     val bounds = outlinePath.getBounds()
                     val top = bounds.top
                     val left = bounds.left
                     // The cache is created lazily and stays on the node. Its path, bitmap, canvas
                     // and scope survive between calls, so later rebuilds can reuse them.
                     if (node.borderCache == null) {
                        node.borderCache = BorderCacheData()
                     }
                     val cache = node.borderCache!!
                     var borderPath = cache.borderPath
                     if (borderPath == null) {
                        borderPath = Path()
                        cache.borderPath = borderPath
                     }
                     // After the reset, borderPath is the bounds rectangle minus the shape: the
                     // region inside the bounds but outside the outline.
                     borderPath.reset()
                     borderPath.addRect(bounds)
                     borderPath.op(borderPath, outlinePath, PathOperation.Difference)
                     // imageRef is filled only once drawing is finished, and then handed to
                     // CachedImageDrawer.
                     val imageRef = ImageRef()
                     // The bounds rounded up to whole pixels
                     val imageSize = IntSize(Math.ceil((bounds.right - left).toDouble()).toFloat().toInt(),
                        Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt())

                     val imageCache = node.borderCache!!
                     var image = imageCache.imageBitmap
                     var canvas = imageCache.canvas
                     // A cached image whose config value is 0 (Argb8888) counts as a match for
                     // either requested config. Any other cached config must equal imageConfig
                     // exactly. For example, a cached Alpha8 image fails against a gradient
                     // brush's Argb8888 request.
                     val currentConfig = if (image != null) image.config else null
                     var configMatches = false
                     if (currentConfig == null || currentConfig.value != 0) {
                        val currentConfig1 = if (image != null) image.config else null
                        if (currentConfig1 != null && imageConfig == currentConfig1) {
                           configMatches = true
                        }
                     } else {
                        configMatches = true
                     }

                     // The cached image is reused only when it is large enough and has a matching config
                     var reuseImage = false
                     // The cached image and canvas are reused only when both exist, config
                     // matches, and the image is at least as wide and tall as imageSize.
                     if (image != null && canvas != null) {
                        // A cached bitmap may be larger than needed. A 120x50 bitmap serves a
                        // 100x40 request, but a 100x60 bitmap cannot serve one 110 pixels wide.
                        val drawWidth = imageSize.width
                        val bitmap = image.asAndroidBitmap()
                        if (!(drawWidth > bitmap.width)
                           && (!(imageSize.height
                              > bitmap.height) && configMatches)) {
                           reuseImage = true
                        }
                     }
                     // A new bitmap and canvas replace both cache entries together, so the cached
                     // canvas always wraps the cached bitmap.
                     if (!reuseImage) {
                        image = ImageBitmap(imageSize.width, imageSize.height, imageConfig)
                        imageCache.imageBitmap = image
                        canvas = Canvas(image)
                        imageCache.canvas = canvas
                     }
                     val finalImage = image!!
                     val finalCanvas = canvas!!

                     // The draw scope is cached as well. Its context is pointed at this bitmap's
                     // canvas, size, density and layout direction only while drawing.
                     var canvasScope = imageCache.canvasDrawScope
                     if (canvasScope == null) {
                        canvasScope = CanvasScope()
                        imageCache.canvasDrawScope = canvasScope
                     }
                     val drawContext = canvasScope.drawContext
                     val params = canvasScope.drawContext
                     val drawSize = imageSize.toSize()
                     val layoutDirection = drawScope.layoutDirection
                     // The scope's previous density, layout direction, canvas and size are saved
                     // here and put back after drawing, so the shared scope is left as it was
                     // found.
                     val previousDensity = params.density
                     val previousLayoutDirection = params.layoutDirection
                     val drawingScope: DrawingScope = canvasScope
                     val previousCanvas = params.canvas
                     val previousSize = params.size
                     params.density = drawScope
                     params.layoutDirection = layoutDirection
                     params.canvas = finalCanvas
                     params.size = drawSize
                     finalCanvas.save()
                     // The whole image is cleared first, so a reused image keeps
                     // nothing from the previous draw.
                     drawingScope.drawRect(Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                     val translateX = -left
                     val translateY = -top
                     // Shifting by the negative bounds origin moves the outline into the bitmap's
                     // coordinates. The finally block undoes the shift even if a draw throws.
                     drawContext.transform.translate(translateX, translateY)
                     try {
                        // A stroke twice the border width is centred on the outline, so half of it
                        // lies inside the shape and half outside.
                        drawingScope.drawPath(outline.path, brush,
                           style = StrokeStyle(strokeDoubled))
                        // The scale adds one pixel overall in each direction. For example, 100
                        // wide gives 101/100 = 1.01, applied about the bitmap's centre.
                        val scaleX = (drawingScope.size.width + 1.0f) /
                           drawingScope.size.width
                        val scaleY = (drawingScope.size.height + 1.0f) /
                           drawingScope.size.height
                        val center = drawingScope.center
                        val savedSize = drawContext.size
                        // Saving and restoring the canvas, and restoring the size, keeps the scale
                        // from leaking into later draws in this context.
                        drawContext.canvas.save()
                        try {
                           drawContext.transform.scale(scaleX, scaleY, center)
                           // Erasing the outside region with DstOut removes the outer half of the
                           // stroke. What remains is a border min pixels wide, lying inside the
                           // shape.
                           drawingScope.drawPath(borderPath, brush, blendMode = BlendMode.DstOut)
                        } finally {
                           drawContext.canvas.restore()
                           drawContext.size = savedSize
                        }
                     } finally {
                        drawContext.transform.translate(-translateX, -translateY)
                     }
                     // The outer save made on the bitmap canvas is closed before the scope's saved
                     // values are put back.
                     finalCanvas.restore()
                     params.density = previousDensity
                     params.layoutDirection = previousLayoutDirection
                     params.canvas = previousCanvas
                     params.size = previousSize
                     // prepareToDraw is called only after all drawing into the bitmap is done and
                     // the scope is restored.
                     finalImage.prepareToDraw()
                     imageRef.value = finalImage
                     // An Alpha8 bitmap stores only coverage, so for solid brushes the colour has
                     // to come from the SrcIn tint passed along here.
                     result = drawScope.onDrawWithContent(CachedImageDrawer(bounds, imageRef, imageSize, tint))
                  }
               } else if (outline is RoundedOutline) {
                  val brush = node.borderBrush
                  val roundRect = outline.roundRect
                  // When SharedUtils.isSimpleRoundRect accepts the rect, it is drawn without a
                  // path, and only the top-left radius is passed along. RoundRectDrawer receives
                  // fillArea along with the stroke geometry.
                  if (SharedUtils.isSimpleRoundRect(roundRect)) {
                     val cornerRadius = roundRect.topLeftCornerRadius
                     val style = StrokeStyle(min)
                     result = drawScope.onDrawWithContent(RoundRectDrawer(fillArea, brush, cornerRadius, halfStroke, min,
                        topLeft, insetSize, style))
                  } else {
                     // Other rounded rects use the cached path: the full round rect, with the
                     // inner round rect cut out unless fillArea is set.
                     if (node.borderCache == null) {
                        node.borderCache = BorderCacheData()
                     }
                     val cache = node.borderCache!!
                     var borderPath = cache.borderPath
                     if (borderPath == null) {
                        borderPath = Path()
                        cache.borderPath = borderPath
                     }
                     borderPath.reset()
                     borderPath.addRoundRect(roundRect)
                     if (!fillArea) {
                        // Cut out the inner rounded rect so only the border ring is left
                        val innerPath = Path()
                        // The inner rect spans from (min, min) to the size minus min. For 100x40
                        // with min 5, that is (5, 5) to (95, 35).
                        val innerRight = roundRect.right - roundRect.left - min
                        val innerBottom = roundRect.bottom - roundRect.top - min
                        // Each inner corner radius is computed from the matching outer radius and
                        // min through CornerMath.shrink.
                        val topLeftRadius = CornerMath.shrink(roundRect.topLeftCornerRadius, min)
                        val topRightRadius = CornerMath.shrink(roundRect.topRightCornerRadius, min)
                        val bottomLeftRadius = CornerMath.shrink(roundRect.bottomLeftCornerRadius, min)
                        val bottomRightRadius = CornerMath.shrink(roundRect.bottomRightCornerRadius, min)
                        innerPath.addRoundRect(
                           RoundRectShape(min, min, innerRight, innerBottom, topLeftRadius,
                              topRightRadius, bottomRightRadius, bottomLeftRadius))
                        borderPath.op(borderPath, innerPath, PathOperation.Difference)
                     }
                     // This route uses PathDrawLambda case 13 with the cached path, while the
                     // generic fill route uses case 14 with the outline.
                     result = drawScope.onDrawWithContent(PathDrawLambda(13, borderPath, brush))
                  }
               } else if (outline is RectOutline) {
                  val brush = node.borderBrush
                  // A fill covers the whole layout from the origin. A stroke uses the inset rect
                  // with width min. For 100x40 with min 5, a stroke centred on (2.5, 2.5)–(97.5,
                  // 37.5) reaches exactly 0 to 100 and 0 to 40.
                  val offset = if (fillArea) Offset.Zero else topLeft
                  val size = if (fillArea) drawScope.size else insetSize
                  val style: DrawStyle = if (fillArea) FillStyle
                     else StrokeStyle(min)
                  result = drawScope.onDrawWithContent(RectDrawer(brush, offset, size, style))
               } else {
                  Errors.noWhenBranchMatched()
                  result = null
               }
            } else {
               result = drawScope.onDrawWithContent(ContentOnlyDrawer(10))
            }
            result
         }

         17 -> {
            val card = captured as TipCard
            val request = o as DismissRequest
            // The card's dismissal takes the request (CaseLambda 9, 10, 20 read it as one).
            card.dismissAction.invoke(request)
            true
         }

         18 -> {
            val themeSource = captured as ThemeSource
            val sheet = o as PlaygroundPage
            val context = sheet.context
            sheet.setTitle("Theme Colors", null)
            // The theme source must be a ThemeManager; any other ThemeSource fails this cast.
            val themeManager = themeSource as ThemeManager
            val palette = themeManager.currentPalette()

            ColorSwatches.addSwatch(palette.primary, sheet, "Theme Primary")
            ColorSwatches.addSwatch(palette.onPrimary, sheet, "Theme On Primary")

            val colorOverride = themeManager.colorOverride()
            // An override of 0 means no override, so no swatch is added for it.
            if (colorOverride != 0) {
               ColorSwatches.addSwatch(colorOverride, sheet, "Theme Override")
            }

            val wallpaper = themeManager.wallpaperPalette

            ColorSwatches.addSwatch(wallpaper.primary, sheet, "WP Primary")
            // The wallpaper's secondary and tertiary colours are optional, and each is shown only
            // when present.
            val secondary = wallpaper.secondary
            if (secondary != null) {
               ColorSwatches.addSwatch(secondary.toInt(), sheet, "WP Secondary")
            }

            val tertiary = wallpaper.tertiary
            if (tertiary != null) {
               ColorSwatches.addSwatch(tertiary.toInt(), sheet, "WP Tertiary")
            }

            // The system accent colors only exist on newer platform versions
            if (SdkLevels.atLeastS) {
               // The best wallpaper colour is resolved from the context and the wallpaper palette.
               val bestColor = DialogItemsBinder.resolveAutoColor(context, wallpaper)

               // Accent shade 500 is read from each of the three system accent palettes.
               val systemAccent1 = context.getColor(android.R.color.system_accent1_500)
               val systemAccent2 = context.getColor(android.R.color.system_accent2_500)
               val systemAccent3 = context.getColor(android.R.color.system_accent3_500)

               ColorSwatches.addSwatch(bestColor, sheet, "Best Wallpaper Color")
               ColorSwatches.addSwatch(systemAccent1, sheet, "System Accent 1")
               ColorSwatches.addSwatch(systemAccent2, sheet, "System Accent 2")
               ColorSwatches.addSwatch(systemAccent3, sheet, "System Accent 3")
            }
            e
         }

         19 -> {
            val args = arrayOfNulls<Any>(1)
            val hint = captured as EditIconHint
            val builder = o as DialogBuilder
            val context = builder.context

            builder.setTitle(context.getText(R.string.app_options_edit_icon_or_name))

            // The app's label is the only argument formatted into the explanation.
            args[0] = hint.appItem.label
            DialogBuilder.setMessage(builder,
               context.getString(R.string.app_options_edit_icon_or_name_explanation_v2, *args), 6)

            DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_show_me_how), null, false, false,
               null, 126)
            e
         }

         20 -> {
            val prompt = captured as SurveyPrompt
            val request = o as DismissRequest
            // Same pattern as cases 9 and 10, with the survey prompt's prefs and its own key.
            PrefsHelper.putBoolean(prompt.prefs,
               "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", true)
            true
         }

         21 -> {
            val sink = captured as ErrorTrackingSink
            val iOException = o as IOException
            val timeZone: TimeZone = DateFormats.timeZone
            // Every IOException marks the sink as having errors. The exception is not kept or
            // rethrown.
            sink.hasErrors = true
            e
         }

         22 -> {
            val writer = captured as ErrorTrackingWriter
            val iOException = o as IOException
            // Same as case 21, for the writer: the exception only sets hasErrors.
            writer.hasErrors = true
            e
         }

         // Unlike the other side-effect branches, this one returns whatever the handler returns.
         23 -> (captured as UpdateHandler).handle(o as UpdateScope)

         24 -> {
            val update = captured as CalendarSettingUpdate
            val scope = o as UpdateScope
            val entryKey = update.entryKey
            // The store must hold a StoredEntry under entryKey, or the cast fails. Changes are
            // made on a builder copy and applied through commit.
            val builder = (scope.store.lookup(entryKey) as StoredEntry).toBuilder()
            val calendarInfo = update.calendarProvider.current()
            val isChecked = update.checked
            val flags = builder.flags
            // Unchecked sets bit 0x1000 and checked clears it, leaving all other bits unchanged.
            // For example, flags 0x0005 become 0x1005 when unchecked, and 0x1005 becomes 0x0005
            // when checked.
            builder.flags = if (!isChecked) flags or 0x1000 else flags and 0x1000.inv()
            builder.calendarType = calendarInfo.calendarType
            scope.commit(builder)
            e
         }

         25 -> {
            val requestBody = captured as PricingOverviewRequest
            val urlBuilder = o as RequestBuilder

            // The base URL is set before the path segments, so the segments are appended after it.
            ApiRequests.setBaseUrl(urlBuilder, true)

            urlBuilder.addPathSegment("external-purchases")
            urlBuilder.addPathSegment("pricing")

            val json = QueryJson.format
            val serializer: KSerializer<PricingOverviewRequest> = PricingOverviewRequest.serializer()
            // The encoder collects the request's properties into its content map, which then feeds
            // the query string.
            val encoder = StateCarrier(json)
            encoder.encodeValue(serializer, requestBody)
            // Every encoded property becomes a query parameter
            for (entry in (encoder.content as LinkedHashMap<*, *>).entries) {
               // Each key and value is cast to String, so every encoded property must encode as a
               // string. Parameters follow the map's iteration order.
               urlBuilder.addQueryParameter(entry.key as String, entry.value as String)
            }
            e
         }

         26 -> {
            val file = captured as File
            val sheet = o as PlaygroundPage
            // Backup sharing sheet. A privacy notice tile comes first, then an actions header with
            // the share tile.
            sheet.fullHeight = true
            val context = sheet.context

            sheet.setTitle(context.getText(R.string.share_backup), null)
            sheet.tag = "BACKUP"
            sheet.iconRes = R.drawable.ic_ip_act_share
            sheet.showHeaderIcon = true

            PlaygroundPage.addCaretTile(sheet, Any(),
               context.getText(R.string.backup_share_dialog_keep_it_private_title),
               context.getText(R.string.backup_share_dialog_keep_it_private_description),
               sheet.createIdentifier(R.drawable.ic_ip_act_shield),
               null, false, 880)

            PlaygroundPage.addHeader(sheet, context.getText(R.string.header_actions))
            // One share intent for the file is built and then used for both the share tile and the
            // activity query.
            val shareIntent = AppUtils2.createShareIntent(context, file, null)
            PlaygroundPage.addIndicatorTile(sheet,
               Any(),
               context.getText(R.string.share_backup),
               context.getText(R.string.share_backup_description),
               sheet.createIdentifier(R.drawable.ic_ip_act_share),
               ViewActionDispatcher(9, shareIntent, sheet), 448)

            // MATCH_DEFAULT_ONLY limits the results to activities that accept the default
            // category.
            val resolveInfos = context.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val arrayList = ArrayList<Intent>()
            // An activity is kept only if its package is in the fixed set. Each kept activity gets
            // a copy of the share intent pinned to its package, so a package with two matching
            // activities yields two intents.
            for (resolveInfo in resolveInfos) {
               val target: Intent?
               if (!CollectionUtils.setOfValues(arrayOf(
                     "com.google.android.apps.docs",     // Google Drive
                     "com.microsoft.skydrive",           // OneDrive
                     "me.proton.android.drive",          // Proton Drive
                     "mega.privacy.android.app",         // MEGA
                     "com.nextcloud.client"              // Nextcloud
                  )).contains(resolveInfo.activityInfo.packageName)) {
                  target = null
               } else {
                  target = Intent(shareIntent)
                  target.setPackage(resolveInfo.activityInfo.packageName)
               }

               if (target != null) {
                  arrayList.add(target)
               }
            }

            // The upload tile is added only when at least one package matched, and it receives a
            // copy of the matching intents.
            val uploadTargets = ArrayList<Intent>(arrayList)
            if (!uploadTargets.isEmpty()) {
               PlaygroundPage.addIndicatorTile(
                  sheet,
                  Any(),
                  context.getText(R.string.upload_backup),
                  context.getText(R.string.upload_backup_description),
                  sheet.createIdentifier(R.drawable.ic_ip_cat_cloud_storage),
                  ViewActionDispatcher(10, uploadTargets, sheet), 448)
            }

            sheet.dismissOnSelect = false
            PlaygroundPage.addNegativeButton(sheet, context.getText(R.string.button_cancel), null, 6)
            e
         }

         27 -> {
            val fragment = captured as FirstStartFragment
            // Handles one named cue from the intro sequence; strings it does not list are ignored.
            val value = o as String
            when (value) {
               "terms_in" -> {
                  fragment.scope.launch(block = ViewFadeSequence(1, null, fragment))
               }

               "caption_1_in" -> {
                  val caption = fragment.videoCaption
                  // The caption starts transparent and half its height below its place. A fade and
                  // a slide back to zero are then queued on its animator.
                  caption.translationY = caption.height * 0.5f
                  caption.alpha = 0.0f
                  val fadeIn = caption.animate().alpha(1.0f)
                  fadeIn.setDuration(1250L)
                  fadeIn.setInterpolator(FadeInterpolators.FADE)
                  val slideIn = caption.animate().translationY(0.0f)
                  slideIn.setDuration(2000L)
                  slideIn.setInterpolator(Interpolators.enter)
               }

               "caption_2_in" -> {
                  val caption = fragment.videoCaption
                  caption.setText(R.string.introduction_video_caption_new_home_screen)
                  val captionView = fragment.videoCaption
                  // The changed anchor takes effect only because the params are assigned back to
                  // the view.
                  val lp = captionView.layoutParams as ConstraintParams
                  lp.bottomAnchor = R.id.guideline_video_bottom_big_phone_2
                  captionView.layoutParams = lp
                  // A second caption starts in place with no slide, and only fades in.
                  caption.translationY = 0.0f
                  caption.alpha = 0.0f
                  val fadeIn = caption.animate().alpha(1.0f)
                  fadeIn.setDuration(1250L)
                  fadeIn.setInterpolator(Interpolators.enter)
               }

               "caption_1_out", "caption_2_out" -> {
                  val caption = fragment.videoCaption
                  // Both caption-out cues share this one fade to transparent.
                  val fadeOut = caption.animate().alpha(0.0f)
                  fadeOut.setDuration(1000L)
                  fadeOut.setInterpolator(Interpolators.exitInterpolator)
               }

               "haptics_bump" -> {
                  val haptics = fragment.animationSpec
                  // Bump and appear both build an effect runner with 3 and a LauncherDialogAction
                  // (case 5 here, case 4 for appear), then run it on the surface view.
                  val primitive = LauncherDialogAction(5)
                  val pattern = (haptics as HapticFeedbackHelper).createEffectRunner(3, primitive)
                  pattern.invoke(fragment.surfaceView)
               }

               "haptics_spin" -> {
                  // Spin uses a runner already stored in deferredValue, which must hold an
                  // EffectRunner when this cue arrives.
                  val spin = fragment.deferredValue.value as EffectRunner
                  spin.invoke(fragment.surfaceView)
               }

               "haptics_tick" -> {
                  val haptics = fragment.animationSpec
                  (haptics as HapticFeedbackHelper).performTickHaptic(fragment.surfaceView)
               }

               "haptics_appear" -> {
                  val haptics = fragment.animationSpec
                  val primitive = LauncherDialogAction(4)
                  val pattern = (haptics as HapticFeedbackHelper).createEffectRunner(3, primitive)
                  pattern.invoke(fragment.surfaceView)
               }

               else -> {
               }
            }
            e
         }

         28 -> {
            val resolver = captured as FontResolver
            val request = o as FontRequest
            val fontWeight = request.fontWeight
            val fontStyle = request.fontStyle
            val fontSynthesis = request.fontSynthesis
            val cacheKey = request.cacheKey

            // The request is resolved again with its first argument set to null, keeping weight,
            // style, synthesis and cache key. The branch returns the value of the result.
            resolver.resolve(FontRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).value
         }

         else -> {
            val screen = captured as LauncherPreferences
            val sheet = o as PlaygroundPage

            // Global settings sheet: a description, a colour mode tile and up to four toggles.
            sheet.dismissOnSelect = false
            val context = sheet.context
            sheet.setTitle(context.getText(R.string.pref_global_settings), null)
            PlaygroundPage.addMessage(sheet, context.getText(R.string.pref_global_settings_description), false, 14)

            val colorModeKey = Any()
            val colorModeTitle = context.getText(R.string.pref_background_color_mode)
            val themeLabels = screen.themeLabels as ThemeSettingsSource
            val themeManager = themeLabels.themeManager as ThemeManager
            // The summary is the label for the current background colour mode.
            var colorModeSummary: CharSequence? = themeLabels.labelFor(themeManager.backgroundColorMode())
            if (themeManager.useBlackForDark) {
               val args = arrayOfNulls<Any>(2)
               args[0] = colorModeSummary
               val labelsContext = themeLabels.context
               args[1] = labelsContext.getText(R.string.pref_use_black_as_dark_theme)
               // With black-for-dark on, the summary becomes the mode label and the black-theme
               // label joined by the concatenation_middot string.
               colorModeSummary = labelsContext.getString(R.string.concatenation_middot, *args)
            }
            PlaygroundPage.addIndicatorTile(sheet, colorModeKey, colorModeTitle, colorModeSummary,
               sheet.createIdentifier(R.drawable.ic_ip_act_dark_theme),
               ActionDispatcher8(20, screen), 464)

            val statusBarKey = Any()
            val statusBarTitle = context.getText(R.string.pref_hide_status_bar)
            val statusBarIcon = sheet.createIdentifier(R.drawable.ic_ip_act_eye_crossed)
            val statusBarToggle = SettingsToggleLambda(1, screen, sheet)
            val statusBarChecked: Boolean
            // The status-bar toggle shows as checked only when the environment reports that the
            // bar can be hidden. Otherwise it shows unchecked whatever the stored preference
            // holds.
            if ((screen.environment as LauncherEnvironment).statusBarInfo().canHide) {
               val pref = screen.hideStatusBar
               statusBarChecked = pref.getValue() as Boolean
            } else {
               statusBarChecked = false
            }
            PlaygroundPage.addRadioTile(sheet, statusBarKey, statusBarTitle, null, statusBarIcon, statusBarToggle,
               statusBarChecked, 292)

            // The scrollbar toggle's checked state comes from hideScrollbarSetting.enabled()
            // rather than a preference value.
            PlaygroundPage.addRadioTile(
               sheet,
               Any(),
               context.getText(R.string.pref_hide_scrollbar),
               context.getText(R.string.pref_hide_scrollbar_description_v2),
               sheet.createIdentifier(R.drawable.ic_ip_act_eye_crossed),
               SettingsSwitchLambda(screen, 0),
               screen.hideScrollbarSetting.enabled(), 416)

            val favoritesKey = Any()
            val favoritesTitle = context.getText(R.string.pref_hide_favorites_labels_v2)
            val favoritesSummary = context.getText(R.string.pref_hide_favorites_labels_summary_v3)
            val favoritesIcon = sheet.createIdentifier(R.drawable.ic_ip_act_eye_crossed)
            val favoritesToggle = SettingsSwitchLambda(screen, 1)
            val favoritesPref = screen.hideFavoritesLabels
            PlaygroundPage.addRadioTile(sheet, favoritesKey, favoritesTitle, favoritesSummary, favoritesIcon,
               favoritesToggle, favoritesPref.getValue() as Boolean, 416)

            // The wallpaper tint toggle is left out entirely when WallpaperTint reports it
            // unavailable.
            if (!WallpaperTint.isUnavailable()) {
               val tintKey = Any()
               val tintTitle = context.getText(R.string.pref_tint_wallpaper)
               val tintSummary = context.getText(R.string.pref_tint_wallpaper_summary_v2)
               val tintIcon = sheet.createIdentifier(R.drawable.ic_ip_act_wallpaper)
               val tintToggle = SettingsSwitchLambda(screen, 2)
               val tintPref = screen.dimWallpaperOutsideFavorites
               PlaygroundPage.addRadioTile(sheet, tintKey, tintTitle, tintSummary, tintIcon, tintToggle,
                  tintPref.getValue() as Boolean, 416)
            }
            e
         }
      }
   }
}
