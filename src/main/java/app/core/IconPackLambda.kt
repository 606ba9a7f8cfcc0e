/*
 * Runs a label-formatting step as a suspendable function of a coroutine scope, adding an analytics
 * flush afterwards when the arity passed in is not zero.
 */
package app.core

import dralalio.launcher.text.LabelFormatter
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class IconPackLambda(
    private val arity: Int,
    private val textHelper: LabelFormatter,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never read; only arity chooses which branch runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 only formats; every other variant also flushes afterwards.
        when (arity) {
            0 -> textHelper.formatLabel()
            else -> {
                textHelper.formatLabel()
                Analytics.flush()
            }
        }
    }
}
