package app.core

import kotlin.coroutines.Continuation

/**
 * The plans screen's launch block (OpcodeTask 1: the screen, the launcher, the unused completion, the kind). No file
 * shows what it starts, so it runs nothing (a guess).
 */
class PlansLaunchBlock(
    @Suppress("unused") private val fragment: PlansFragment,
    @Suppress("unused") private val launcher: Launcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(scope: Any?) {}
}
