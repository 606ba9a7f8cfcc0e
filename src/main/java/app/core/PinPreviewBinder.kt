package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity

/**
 * The preview in the "add to home screen" dialog of a pin request (CaseLambda 2): kind 0 a shortcut
 * (its icon, made by IconLoadBlock 1, and short label in dialog_content_shortcut_preview), kind 1 an app widget (its preview
 * image, or its icon, and its label in dialog_content_widget_preview). Given (scope, view) as the
 * dialog's content callback.
 */
class PinPreviewBinder(@JvmField val activity: AddItemActivity, @JvmField val kind: Int) : BiCallback {
    override fun invoke(scope: Any?, view: Any?): Any? {
        val root = view as View
        val request = activity.pinItemRequest ?: return Unit
        val density = activity.resources.displayMetrics.densityDpi
        if (kind == 0) {
            val info = request.shortcutInfo ?: return Unit
            // The shortcut's icon as the launcher draws it (IconLoadBlock 1: at the app model's icon size, for its user).
            val serial = (activity.userSource.value as UserCache).getSerialForUser(info.userHandle)
            root.findViewById<ImageView>(R.id.icon_image_view).setImageDrawable(
                IconLoadBlock(activity, PinnedShortcutInfo(activity, info, serial), null, 1).invokeSuspend(UnitValue.INSTANCE) as IconBitmap?)
            root.findViewById<TextView>(R.id.content_text_view).text = info.shortLabel
        } else {
            val info = request.getAppWidgetProviderInfo(activity) ?: return Unit
            root.findViewById<ImageView>(R.id.centered_image_view)
                .setImageDrawable(info.loadPreviewImage(activity, density) ?: info.loadIcon(activity, density))
            root.findViewById<TextView>(R.id.content_text_view).text = info.loadLabel(activity.packageManager)
        }
        return Unit
    }
}
