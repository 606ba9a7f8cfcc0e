package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A widget dropped on a widget section from elsewhere (kind 11): once its placement is confirmed, the
 * widget joins the section's items and the section is bound again.
 */
class LauncherTask(
    @JvmField val section: WidgetListSection,
    @JvmField val item: Any?,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        val placed: Any?
        if (label == 0) {
            label = 1
            placed = callSuspending(this) { section.settings.canPlaceWidget(item as ClockTextParams) }
            if (placed === COROUTINE_SUSPENDED) return placed
        } else {
            placed = result
        }
        if (placed == true) {
            section.items.add(item)
            section.refreshSection()
        }
        return Unit
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 = LauncherTask(section, item, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as LauncherTask).invokeSuspend(Unit)
}
