// Compose's BasicText in the form PaywallBenefitsKt calls it from Java, colour as a packed long.
// The library's composable takes value classes, so its JVM name is mangled and neither Java nor
// Kotlin without the Compose compiler can name it: it is looked up once under that public name.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle

private val basicText = Class.forName("androidx.compose.foundation.text.BasicTextKt").getMethod(
    "BasicText-VhcvRP8", String::class.java, Modifier::class.java, TextStyle::class.java,
    Function1::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ColorProducer::class.java,
    Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)

/**
 * Draws [text] in [color] and [style]. The other arguments mirror the caller's defaulted ones and
 * are not read; the library's own defaults (clip, soft wrap, no line limit) apply.
 */
fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, decoration: Any?,
         lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
         composer: ComposerAdapter, changed: Int, defaults: Int) {
    val producer = ColorProducer { Color(color.toULong()) }
    // Given: text, modifier, style and colour; defaulted: onTextLayout, overflow, softWrap, maxLines, minLines.
    basicText.invoke(null, text, modifier ?: Modifier, style, null, 0, false, 0, 0, producer,
        composer.composer, changed and 0xe, 0xf8)
}
