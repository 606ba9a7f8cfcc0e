package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.unit.LayoutDirection

/** What a vector painter draws with: its tint, its viewport (packed size) and the image's name. */
class VectorRenderComponent {
    @JvmField val tintState: MutableState<ColorFilter?> = mutableStateOf(null)
    @JvmField val viewportSizeState: MutableState<SizeValue> = mutableStateOf(SizeValue(0L))
    @JvmField var name: String = ""
}

/**
 * Draws a vector image's root group at sizeState (packed px), its viewport scaled to that size, mirrored in a
 * right-to-left layout when autoMirrorState is set, tinted by the component's tint unless a colour filter is given.
 * Compose's own VectorPainter keeps these members internal, so this draws the public VectorGroup/VectorPath tree
 * (trim-path values are not applied).
 */
class VectorImagePainter(private val root: VectorGroup) : Painter(), ImagePainter {
    @JvmField val sizeState: MutableState<SizeValue> = mutableStateOf(SizeValue(0L))
    @JvmField val autoMirrorState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val component = VectorRenderComponent()
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size
        get() = sizeState.value.let { Size(it.width, it.height) }

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        val viewport = component.viewportSizeState.value
        if (viewport.width <= 0f || viewport.height <= 0f) return
        val filter = colorFilter ?: component.tintState.value
        val mirror = autoMirrorState.value && layoutDirection == LayoutDirection.Rtl
        withTransform({
            if (mirror) scale(-1f, 1f)
            scale(size.width / viewport.width, size.height / viewport.height, Offset.Zero)
        }) { drawGroup(root, filter) }
    }

    private fun DrawScope.drawGroup(group: VectorGroup, filter: ColorFilter?) {
        withTransform({
            translate(group.translationX + group.pivotX, group.translationY + group.pivotY)
            rotate(group.rotation, Offset.Zero)
            scale(group.scaleX, group.scaleY, Offset.Zero)
            translate(-group.pivotX, -group.pivotY)
            if (group.clipPathData.isNotEmpty()) clipPath(PathParser().addPathNodes(group.clipPathData).toPath())
        }) {
            for (node in group) {
                when (node) {
                    is VectorGroup -> drawGroup(node, filter)
                    is VectorPath -> drawVectorPath(node, filter)
                }
            }
        }
    }

    private fun DrawScope.drawVectorPath(node: VectorPath, filter: ColorFilter?) {
        val path = PathParser().addPathNodes(node.pathData).toPath().apply { fillType = node.pathFillType }
        node.fill?.let { drawPath(path, it, node.fillAlpha * alpha, Fill, filter) }
        node.stroke?.let {
            val stroke = Stroke(node.strokeLineWidth, node.strokeLineMiter, node.strokeLineCap, node.strokeLineJoin)
            drawPath(path, it, node.strokeAlpha * alpha, stroke, filter)
        }
    }
}
