// Compose's size modifiers in the form PaywallBenefitsKt calls them from Java: sizes as plain
// floats in dp (the Dp-taking library functions have mangled names that Java cannot call).
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@JvmField
val FillSize: Modifier = Modifier.fillMaxSize()

@JvmField
val FillWidth: Modifier = Modifier.fillMaxWidth()

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun heightIn(modifier: Modifier, min: Float): Modifier = modifier.heightIn(min = min.dp)
