/*
 * Defines a launcher item that renders its view off the main thread and spins it once around its
 * vertical axis when animated in. The fields animator and animating are shared by animateIn and
 * bind. bind must run when a holder is reused, so that a spin still in flight is cancelled and the
 * next one can start.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpinAnimationItem(
    val fontSettings: FontSettings,
    val factory: LauncherSettings,
    label: String,
    val resolver: IconResolver,
    val index: Int,
    val label2: String,
    val description: String,
    val action: AnimationHandle
) : LabelItem(1, label) {

    var animator: ViewPropertyAnimator? = null
    var resultView: IconBitmap? = null
    var animating = false

    init {
        // An empty label makes construction fail with IllegalArgumentException.
        require(label.isNotEmpty())
    }

    override suspend fun createView(context: Context): IconBitmap {
        val labelView = resolver.resolve(context, index)

        val result = withContext(Dispatchers.IO) {
            action.render(labelView)
        }
        val id = result.first
        // The first value of the pair is returned as the item's view, and the second is kept in
        // resultView.
        resultView = result.second

        return id
    }

    override fun animateIn(binder: ItemBinder, holder: CoroutineScopeHolder, view: View) {
        holder as ContextHolder
        val itemView = holder.itemView
        // A second call while a spin is running is ignored, so the rotation is not restarted
        // midway.
        if (animating) {
            return
        }

        val sourceTintColor = RetryCounter()
        // Resetting to 0 makes every spin cover exactly 0 to 360 degrees over 1200 ms.
        itemView.rotationY = 0f
        animating = true
        animator = itemView.animate()
            .rotationY(360f)
            .setDuration(1200)
            .setInterpolator(Interpolators.DEFAULT)
            .setUpdateListener(AnimationUpdateListener(sourceTintColor, this, itemView, 1))
            .withEndAction(AnimationEndAction(this, sourceTintColor, itemView, 3))
    }

    override fun bind(holder: CoroutineScopeHolder) {
        super.bind(holder)
        // Cancelling here stops an earlier item's spin from carrying over onto a reused view.
        animator?.cancel()
        animator = null
        animating = false
    }

    companion object
}
