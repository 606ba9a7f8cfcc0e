package app.core

import com.google.android.material.slider.Slider

/**
 * Sets the progress slider's range from the video's duration in milliseconds
 * (FullScreenVideoFragment); an unknown duration (not above 0) leaves it as it is. completion and
 * kind are what the caller builds it with.
 */
class SliderRangeAction(
    private val fragment: FullScreenVideoFragment,
    private val slider: Slider,
    private val completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(duration: Any?) {
        val millis = (duration as? Number)?.toLong() ?: return
        if (millis <= 0L) return
        slider.valueFrom = 0f
        slider.valueTo = millis.toFloat()
        if (slider.value > slider.valueTo) slider.value = slider.valueTo
    }
}
