/*
 * Serves as the image-picker result callback and the window-insets listener for a
 * WallpaperCollectionActivity. A picked Uri is wrapped as a PickedImageWallpaperSource and sent to
 * ThemeEditorActivity under "arg_wallpaper_source" with slide animations. Insets adjust the header
 * margin and the top and bottom container padding.
 */
package app.core

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

class WallpaperPickResultHandler(private val activity: WallpaperCollectionActivity) : ActivityResultCallback<Uri?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(imageUri: Uri?) {
        // A null Uri means no image came back, so nothing is launched.
        if (imageUri != null) {
            val source = PickedImageWallpaperSource(imageUri)
            val i = Bundle().apply {
                putParcelable("arg_wallpaper_source", source)
            }
            val intent = Intent(activity, ThemeEditorActivity::class.java)
                .putExtras(i)
                .apply { this.sourceBounds = null }
            val options = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_bottom, R.anim.slide_out_top)

            try {
                activity.startActivity(intent, options.toBundle())
            } catch (e: Exception) {
                Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            }
        }
        // Cleared whether the pick was cancelled, succeeded, or failed to launch.
        activity.isPickingWallpaper = false
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type mask 519
        val overlayInsets = insets.getInsets(519)
        val top = overlayInsets.top

        activity.headerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The header keeps its material36 base margin plus the top inset. For example, a 24 px
            // top inset adds 24 px to that dimension.
            topMargin = dimenPx(activity, R.dimen.material36) + top
        }

        activity.topContainer.updatePadding(top = top)

        // Only the bottom container adds a base dimension (material8). The top container gets the
        // raw top inset alone.
        activity.bottomContainer.updatePadding(bottom = dimenPx(activity, R.dimen.material8) + overlayInsets.bottom)

        // The insets are returned unchanged rather than consumed here.
        return insets
    }

}
