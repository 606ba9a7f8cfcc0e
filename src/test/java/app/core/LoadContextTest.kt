/*
 * Inflates the shortcut-preview dialog content under the app's theme, runs LoadContext on it, then
 * checks the text view and the icon it set. The dialog context gets an unconfined coroutine scope,
 * so any work LoadContext starts begins at once in the calling thread and its results are in place
 * by the asserts.
 */
package app.core

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The switch-launcher dialog's shortcut preview (LauncherDialogAction 28): its text and the launcher icon. */
@RunWith(RobolectricTestRunner::class)
class LoadContextTest {

    @Test
    fun previewShowsTheTextAndTheLoadedLauncherIcon() {
        // The theme lets the inflated layout resolve its theme attributes.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.DefaultTheme)
        val root = FrameLayout(context)
        // The root supplies layout params without the content being attached to it.
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_content_shortcut_preview, root, false)
        val dialog = AnimationContext(null, context, root, CoroutineScope(Dispatchers.Unconfined))

        LoadContext(21, LauncherActionLambda(2, 2, null), "Niagara").invoke(dialog, content)

        assertEquals("Niagara", content.findViewById<TextView>(R.id.content_text_view).text.toString())
        // The launcher icon: its foreground on the ocean colour (LauncherActionLambda 2).
        val icon = content.findViewById<ImageView>(R.id.icon_image_view).drawable as AdaptiveIconLayer
        // The icon is a layered adaptive icon whose background is a plain colour drawable holding
        // the ocean colour resource.
        assertEquals(context.getColor(R.color.niagara_ocean), (icon.background as ColorDrawable).color)
    }
}
