/*
 * Runs an endless slideshow that shows a label and icon for each item from a DialogHost, with
 * fades between items. slideshowLoop loads the item list once, then cycles through it. Each icon
 * is fetched in parallel with a short pause and cached in the caller's map. SlideshowLoop starts
 * that loop in a given scope and continuation.
 */
package app.core

import android.content.ComponentName
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun CoroutineScope.slideshowLoop(
    labelView: TextView,
    iconView: ImageView,
    dataSource: DialogHost,
    taskDispatcher: TaskDispatcher2,
    cache: MutableMap<ComponentName, Drawable?>
) {
    // Loading runs on Dispatchers.Default, while the views are updated back on the caller's
    // context.
    val availableItems = withContext(Dispatchers.Default) {
        dataSource.loadSlideshowItems()
    }

    // An empty list ends the loop at once and keeps the modulo below from dividing by zero.
    if (availableItems.isEmpty()) return

    var index = 0
    while (true) {
        // Modulo wraps the index: with 3 items, index 4 picks item 1.
        val currentItem = availableItems[index % availableItems.size]

        // The icon loads while the views stay hidden for the short pause below
        val imageDeferred = async(Dispatchers.IO) {
            fetchItemDrawable(dataSource, taskDispatcher, cache, currentItem)
        }

        delay(600L)

        // A fetch slower than 600 ms stretches the pause further.
        val newIcon = imageDeferred.await()

        labelView.text = currentItem.label
        iconView.setImageDrawable(newIcon)

        iconView.animate().alpha(1f).setInterpolator(Interpolators.enterInterpolator).duration = 300L
        labelView.animate().alpha(1f).setInterpolator(Interpolators.enterInterpolator).duration = 300L

        // The hold counts from the start of the fade-in, so each item stays fully shown about 900
        // ms.
        delay(1_200L)

        iconView.animate().alpha(0f).setInterpolator(Interpolators.exitInterpolator).duration = 250L
        // Only the label fade is awaited, so the next item begins once both 250 ms fades end.
        labelView.animate().alpha(0f).setInterpolator(Interpolators.exitInterpolator).setDuration(250L)
            .awaitAnimator()

        index++
    }
}

/**
 * The slideshow as the dots icon pack preview launches it (ViewActionDispatcher 1): a suspend lambda
 * of the scope that runs slideshowLoop with the captured views, source, drawable task and icon cache.
 */
class SlideshowLoop(
    private val labelView: TextView,
    private val iconView: ImageView,
    private val dataSource: DialogHost,
    private val taskDispatcher: TaskDispatcher2,
    private val cache: MutableMap<ComponentName, Drawable?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Anything other than a ScopeAdapter or a CoroutineScope fails the cast.
        val coroutineScope = if (scope is SuspendLambdaBase.ScopeAdapter) scope.scope else scope as CoroutineScope
        return suspend { coroutineScope.slideshowLoop(labelView, iconView, dataSource, taskDispatcher, cache) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<kotlin.Unit>)
    }
}
