package app.core

import android.graphics.RuntimeShader

/**
 * The paint of a circular reveal (CircularRevealAnimation): a disc in color whose edge fades out over
 * shadowRadius pixels, its radius going from one of radii to the other and its shadow offset following
 * gradient's stops as the reveal goes on (update gives the progress and the centre).
 */
class ShaderBuilder(private val shadowRadius: Int) : RuntimeShader(PROGRAM) {
    private var color = 0
    private var offset = 0f
    private var startRadius = 0f
    private var endRadius = 0f

    /** The shadow's offset at each progress; between two stops it is interpolated. */
    val gradient = Gradient()

    fun setColor(color: Int) {
        this.color = color
        setColorUniform("color", color)
    }

    fun setOffset(offset: Float) {
        this.offset = offset
    }

    fun setRadii(startRadius: Float, endRadius: Float) {
        this.startRadius = startRadius
        this.endRadius = endRadius
    }

    /** Sets what the program reads before the first frame: the shadow's width, and the reveal at its start. */
    fun prepare() {
        setFloatUniform("shadowRadius", shadowRadius.toFloat())
        update(0f, 0f, 0f)
    }

    /** The reveal at progress (0 to 1), centred on (x, y). */
    fun update(progress: Float, x: Float, y: Float) {
        val size = gradient.sizeAt(progress)
        setFloatUniform("center", x, y)
        setFloatUniform("radius", startRadius + (endRadius - startRadius) * progress)
        setFloatUniform("offset", offset + size.width, offset + size.height)
    }

    class Gradient {
        private var stops: Array<out SizeAtProgress> = arrayOf(SizeAtProgress(0f, 0f, 0f))

        fun setStops(vararg stops: SizeAtProgress) {
            this.stops = stops
        }

        /** The size at progress t: the stops' sizes interpolated, the first or the last one outside them. */
        fun sizeAt(t: Float): SizeAtProgress {
            var previous = stops.first()
            if (t <= previous.progress) return previous
            for (stop in stops) {
                if (t <= stop.progress) {
                    val f = (t - previous.progress) / (stop.progress - previous.progress)
                    return SizeAtProgress(t, previous.width + (stop.width - previous.width) * f,
                        previous.height + (stop.height - previous.height) * f)
                }
                previous = stop
            }
            return previous
        }
    }

    private companion object {
        const val PROGRAM = """
            layout(color) uniform half4 color;
            uniform float2 center;
            uniform float2 offset;
            uniform float radius;
            uniform float shadowRadius;
            half4 main(float2 p) {
                float d = length(p - center - offset) - radius;
                return color * (1.0 - smoothstep(0.0, max(shadowRadius, 1.0), d));
            }
        """
    }
}
