package app.core

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize

// The border node's own pieces (Compose keeps its border node and cache private): what b.CaseLambda 16 reads
// and the content draws it hands to onDrawWithContent.

/** A border around a composable: width (dp), brush and shape, and the drawing it caches between frames. */
class BorderModifierNode(
   @JvmField var borderWidth: Float,
   @JvmField var borderBrush: Brush,
   @JvmField var borderShape: Shape
) {
   @JvmField
   var borderCache: BorderCacheData? = null
}

/** The offscreen image, its canvas and draw scope, and the path a border reuses from one draw to the next. */
class BorderCacheData {
   @JvmField
   var imageBitmap: ImageBitmap? = null
   @JvmField
   var canvas: Canvas? = null
   @JvmField
   var canvasDrawScope: CanvasDrawScope? = null
   @JvmField
   var borderPath: Path? = null
}

/** The image a generic border was drawn into, read when the content is drawn. */
class ImageRef {
   @JvmField
   var value: ImageBitmap? = null
}

object CornerMath {
   /** The radius less value on each axis, never below 0. */
   @JvmStatic
   fun shrink(radius: CornerRadius, value: Float): CornerRadius =
      CornerRadius(Math.max(0.0f, radius.x - value), Math.max(0.0f, radius.y - value))
}

/** The content, then a border path filled with brush: 14 the path of a generic outline, 13 a built path. */
class PathDrawLambda(
   private val caseIndex: Int,
   private val captured: Any?,
   private val brush: Brush
) : (ContentDrawScope) -> kotlin.Unit {
   override fun invoke(scope: ContentDrawScope) {
      val path = if (caseIndex == 14) (captured as Outline.Generic).path else captured as Path
      scope.drawContent()
      scope.drawPath(path, brush)
   }
}

/** The content, then the border image at the outline's bounds, tinted when a tint is given. */
class CachedImageDrawer(
   private val bounds: Rect,
   private val imageRef: ImageRef,
   private val imageSize: IntSize,
   private val tint: ColorFilter?
) : (ContentDrawScope) -> kotlin.Unit {
   override fun invoke(scope: ContentDrawScope) {
      scope.drawContent()
      scope.translate(bounds.left, bounds.top) {
         drawImage(imageRef.value!!, srcSize = imageSize, colorFilter = tint)
      }
   }
}

/**
 * The content, then a simple rounded border: the whole shape when the stroke fills it; a ring clipped out of the
 * filled shape when the corners are smaller than half the stroke; else a stroke inset by half its width.
 */
class RoundRectDrawer(
   private val fillArea: Boolean,
   private val brush: Brush,
   private val cornerRadius: CornerRadius,
   private val halfStroke: Float,
   private val strokeWidth: Float,
   private val topLeft: Offset,
   private val borderSize: Size,
   private val style: Stroke
) : (ContentDrawScope) -> kotlin.Unit {
   override fun invoke(scope: ContentDrawScope) {
      scope.drawContent()
      when {
         fillArea -> scope.drawRoundRect(brush, cornerRadius = cornerRadius)
         cornerRadius.x < halfStroke -> scope.clipRect(strokeWidth, strokeWidth, scope.size.width - strokeWidth,
            scope.size.height - strokeWidth, ClipOp.Difference) {
            drawRoundRect(brush, cornerRadius = cornerRadius)
         }
         else -> scope.drawRoundRect(brush, topLeft, borderSize, CornerMath.shrink(cornerRadius, halfStroke),
            style = style)
      }
   }
}

/** The content, then a rectangular border at offset and size in style. */
class RectDrawer(
   private val brush: Brush,
   private val offset: Offset,
   private val size: Size,
   private val style: DrawStyle
) : (ContentDrawScope) -> kotlin.Unit {
   override fun invoke(scope: ContentDrawScope) {
      scope.drawContent()
      scope.drawRect(brush, offset, size, style = style)
   }
}

/** The content alone (10: a border with nothing to draw). */
class ContentOnlyDrawer(private val caseIndex: Int) : (ContentDrawScope) -> kotlin.Unit {
   override fun invoke(scope: ContentDrawScope) {
      scope.drawContent()
   }
}
