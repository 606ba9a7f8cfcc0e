// Compose's size, padding, background and layer modifiers in the form PaywallBenefitsKt calls them
// from Java: sizes as plain floats in dp (the Dp-taking library functions have mangled names).
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@JvmField
val FillSize: Modifier = Modifier.fillMaxSize()

@JvmField
val FillWidth: Modifier = Modifier.fillMaxWidth()

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun heightIn(modifier: Modifier, min: Float): Modifier = modifier.heightIn(min = min.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** A background in [color] (a packed Compose colour) drawn in [shape]. */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** A graphics layer clipped to [shape]; the caller's defaults mask leaves every other property at its default. */
fun shapedLayer(modifier: Modifier, shape: Shape, defaults: Int): Modifier =
    modifier.graphicsLayer(shape = shape, clip = true)

private val aquaBorder = Brush.linearGradient(listOf(Color(0xFF00BCD4), Color(0xFF64FFDA)))

/** A 2 dp aqua gradient border of [shape], clipped to it, with [padding] inside (AquaGradientBorderButton). */
fun aquaFrame(modifier: Modifier, shape: Shape, padding: PaddingValues): Modifier =
    modifier.border(2.dp, aquaBorder, shape).clip(shape).padding(padding)

/** [modifier] that runs [onClick] when tapped. */
fun clickable(modifier: Modifier, onClick: () -> kotlin.Unit): Modifier = modifier.clickable(onClick = onClick)

/** [modifier] of [height] dp (Palette.dp: the paywall's spacing). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
