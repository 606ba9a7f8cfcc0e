package app.core

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

// Compose's drawing types under the names the app's border drawing (b.CaseLambda 16) gives them.

/** The scope a cached draw is built in: size, direction, density, and the content draw it returns. */
typealias DrawCacheScope = CacheDrawScope

/** What a cached draw hands back to run on each frame. */
typealias DrawHandle = DrawResult

/** An outline of any path. */
typealias GenericOutline = Outline.Generic

/** An outline of a rounded rectangle. */
typealias RoundedOutline = Outline.Rounded

/** An outline of a plain rectangle. */
typealias RectOutline = Outline.Rectangle

/** A draw scope over a canvas of its own (an offscreen image). */
typealias CanvasScope = CanvasDrawScope

/** Compose's draw scope. */
typealias DrawingScope = DrawScope

/** A stroke: width, miter, cap, join. */
typealias StrokeStyle = Stroke

/** A fill. */
typealias FillStyle = Fill

/** A rectangle with four corner radii. */
typealias RoundRectShape = RoundRect
