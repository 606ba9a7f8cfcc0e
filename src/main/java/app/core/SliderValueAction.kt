package app.core

import com.google.android.material.slider.Slider

/**
 * Moves the progress slider to the video's position in milliseconds (FullScreenVideoFragment),
 * kept inside the slider's range. completion and kind are what the caller builds it with.
 */
class SliderValueAction(
    private val slider: Slider,
    private val completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(position: Any?) {
        val millis = (position as? Number)?.toFloat() ?: return
        slider.value = millis.coerceIn(slider.valueFrom, slider.valueTo)
    }
}
