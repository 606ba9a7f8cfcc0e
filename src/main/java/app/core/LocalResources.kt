package app.core

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext

/** The composition's resources: those of its context (LocalContext), unless a caller provides others. */
object LocalResources {
    @JvmField
    val current = compositionLocalWithComputedDefaultOf { LocalContext.currentValue.resources }
}
