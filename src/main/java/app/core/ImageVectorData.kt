/*
 * Wraps a Compose ImageVector so Java can read its values as plain fields, and builds one from a
 * parsed VectorGroupNode tree through ImageVector.Builder. Both directions share BLEND_CODES,
 * convert between dp and float and between a colour and its raw bits, and turn numeric fill, cap
 * and join codes into Compose types.
 */
package app.core

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.unit.dp

/**
 * A vector image as the paywall reads it: Compose's ImageVector (built through its public Builder from the parsed
 * groups and paths) with its values at hand for Java. Sizes are in dp, the tint a packed colour long, the blend mode
 * Compose's code.
 */
class ImageVectorData(@JvmField val imageVector: ImageVector) {
    @JvmField val name: String = imageVector.name
    @JvmField val defaultWidth: Float = imageVector.defaultWidth.value
    @JvmField val defaultHeight: Float = imageVector.defaultHeight.value
    @JvmField val viewportWidth: Float = imageVector.viewportWidth
    @JvmField val viewportHeight: Float = imageVector.viewportHeight
    @JvmField val root: VectorGroup = imageVector.root
    /**
     * Raw colour bits as a Long; the constructor reverses this with toULong, so the bits come back
     * unchanged.
     */
    @JvmField val tintColor: Long = imageVector.tintColor.value.toLong()
    /**
     * A blend mode not listed in BLEND_CODES reads as 5, the SrcIn code; Multiply, for example,
     * gives 5.
     */
    @JvmField val tintBlendMode: Int = BLEND_CODES.entries.firstOrNull { it.value == imageVector.tintBlendMode }?.key ?: 5
    @JvmField val autoMirror: Boolean = imageVector.autoMirror
    /** Changes when the image does (its content hash). */
    @JvmField val generationId: Float = imageVector.hashCode().toFloat()

    /**
     * An unknown blend code builds SrcIn, so 7 acts like 5. Only root's children are added, and
     * the builder supplies the top group itself.
     */
    constructor(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        root: VectorGroupNode, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean,
    ) : this(
        ImageVector.Builder(
            name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, Color(tintColor.toULong()),
            BLEND_CODES[tintBlendMode] ?: BlendMode.SrcIn, autoMirror,
        ).apply { addChildren(root) }.build(),
    )

    private companion object {
        val BLEND_CODES = mapOf(
            3 to BlendMode.SrcOver, 5 to BlendMode.SrcIn, 9 to BlendMode.SrcAtop, 12 to BlendMode.Plus,
            13 to BlendMode.Modulate, 14 to BlendMode.Screen,
        )

        @Suppress("UNCHECKED_CAST")
        fun ImageVector.Builder.addChildren(group: VectorGroupNode) {
            for (child in group.children) {
                // Other child types are skipped. fillType 0 is NonZero and any other value
                // EvenOdd; lineCap 1 is Round, 2 Square, else Butt; lineJoin 1 is Round, 2 Bevel,
                // else Miter.
                when (child) {
                    is VectorGroupNode -> {
                        addGroup(
                            child.name, child.rotate, child.pivotX, child.pivotY, child.scaleX, child.scaleY,
                            child.translationX, child.translationY, child.clipPathData as List<PathNode>,
                        )
                        addChildren(child)
                        // addGroup opened a group that takes every later add, so closing it only
                        // after the recursion keeps the nesting; closing it earlier would attach
                        // the grandchildren to the parent.
                        clearGroup()
                    }
                    is VectorPathNode -> addPath(
                        child.pathData as List<PathNode>,
                        if (child.fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd,
                        child.name, child.fill as Brush?, child.fillAlpha, child.stroke as Brush?, child.strokeAlpha,
                        child.strokeWidth,
                        when (child.lineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                        when (child.lineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
                        child.miterLimit, child.trimStart, child.trimEnd, child.trimOffset,
                    )
                }
            }
        }
    }
}
