package app.core

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * A dialog's content that shows an icon beside a text (DialogBuilder.setContentView with
 * dialog_content_shortcut_preview; LauncherDialogAction 28 makes it as kind 21), called with the
 * shown dialog and the content view: the text goes into the content's text view at once, the icon
 * comes from [iconLoader] (a suspend lambda of the content's context) run in the dialog's scope.
 * (Coil's transition target, which TimedFadeFactory calls LoadContext, is another role.)
 */
class LoadContext(
    @JvmField val kind: Int,
    @JvmField val iconLoader: Any?,
    @JvmField val text: CharSequence?,
) : SuspendFunction {
    override fun invoke(host: Any?, view: Any?): Any? {
        val content = view as View
        content.findViewById<TextView>(R.id.content_text_view).text = text
        val iconView = content.findViewById<ImageView>(R.id.icon_image_view)
        (host as AnimationContext).scope.launch {
            val icon = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                @Suppress("UNCHECKED_CAST")
                (iconLoader as Function2<Any?, Any?, Any?>)
                    .invoke(content.context, SuspendLambdaBase.ContinuationAdapter.of(continuation))
            }
            if (icon is Drawable) iconView.setImageDrawable(icon)
        }
        return kotlin.Unit
    }
}
