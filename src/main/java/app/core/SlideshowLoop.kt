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

suspend fun CoroutineScope.slideshowLoop(
    labelView: TextView,
    iconView: ImageView,
    dataSource: DialogHost,
    taskDispatcher: TaskDispatcher,
    cache: MutableMap<ComponentName, Drawable?>
) {
    val availableItems = withContext(Dispatchers.Default) {
        dataSource.loadSlideshowItems()
    }

    // An empty list returns here; otherwise the modulo below would divide by zero.
    if (availableItems.isEmpty()) return

    var index = 0
    while (true) {
        // With four items, the index cycles 0,1,2,3,0,...
        val currentItem = availableItems[index % availableItems.size]

        // The icon loads while the views stay hidden for the short pause below
        val imageDeferred = async(Dispatchers.IO) {
            fetchItemDrawable(dataSource, taskDispatcher, cache, currentItem)
        }

        delay(600L)

        // Awaiting after the delay makes each pause at least 600 ms, longer if the fetch is slow.
        val newIcon = imageDeferred.await()

        labelView.text = currentItem.label
        iconView.setImageDrawable(newIcon)

        iconView.animate().alpha(1f).setInterpolator(Interpolators.enterInterpolator).duration = 300L
        labelView.animate().alpha(1f).setInterpolator(Interpolators.enterInterpolator).duration = 300L

        delay(1_200L)

        iconView.animate().alpha(0f).setInterpolator(Interpolators.exitInterpolator).duration = 250L
        // Only the label fade is awaited; the icon fade has the same 250 ms.
        labelView.animate().alpha(0f).setInterpolator(Interpolators.exitInterpolator).setDuration(250L)
            .awaitAnimator()

        index++
    }
}
