package app.core

import android.content.pm.LauncherApps
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity

/**
 * The preview in the "add to home screen" dialog of a pin request (CaseLambda 2): kind 0 a shortcut
 * (its icon and short label in dialog_content_shortcut_preview), kind 1 an app widget (its preview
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
            val launcherApps = activity.getSystemService(LauncherApps::class.java)
            root.findViewById<ImageView>(R.id.icon_image_view)
                .setImageDrawable(launcherApps.getShortcutIconDrawable(info, density))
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
