/*
 * Starts HomeActivity on a Robolectric device whose Application subclass publishes one dynamic
 * shortcut with a plain green icon before the program starts. Each test waits until the start has
 * stored that shortcut's row, types "compose" into the search field, and waits in drawnIcon until
 * the matching row's ImageView holds an IconBitmap. The first checks that the centre pixel is
 * green and then waits for the rendering's blob on the row; the second writes a blue PNG into
 * icon_not_badged first and checks that blue is drawn instead. Lookups go through Koin's
 * GlobalContext, so the activity is set up before them.
 */
package dralalio.launcher.icon

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.room.util.performBlocking
import app.core.UserProfileService
import app.core.DatabaseQuery
import app.core.IconBitmap
import app.core.IconBlobQuery
import app.core.PageHandlers
import app.core.ShortcutEntity
import app.core.ShortcutQuery
import app.core.UserCache
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The icon loads from the start: a stored shortcut's row in the search draws the shortcut's own icon (its Presenter,
 * IconResolveCoroutine.loadThemeIcon, drawing it with IconLoadCoroutine.loadShortcutIcon from the system's launcher
 * apps in the icon shape), and the rendering is stored on its Shortcut row (the plain icon the row asks for: icon_not_badged).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IconLoadStartTest.Application::class)
class IconLoadStartTest {
    /**
     * Both tests start HomeActivity and use the global Koin container, so the started program is
     * reset after each one.
     */
    @After
    fun tearDown() = AppStart.reset()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStoredShortcutsRowDrawsTheShortcutsIconAndStoresIt() {
        // setup() runs create, start and resume, which starts the program and its asynchronous
        // shortcut loading.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val shortcuts = GlobalContext.get().get<PageHandlers>()
        // The current user's serial number scopes the shortcut query to this profile.
        val serial = (GlobalContext.get().get<UserProfileService>() as UserCache).mySerialNumber
        // A lambda, so idleUntil re-runs the query on each poll while the start writes the row off
        // the main thread.
        val stored = { DatabaseQuery.query(shortcuts.owner, true, false, ShortcutQuery(12, serial, shortcuts)) as List<*> }
        idleUntil { stored().isNotEmpty() }
        (home.searchController.searchField as EditText).setText("compose")

        // The centre pixel is read because the icon is drawn in the icon shape; the middle keeps
        // the 96x96 source's green.
        val bitmap = (drawnIcon(home, "Compose mail").drawable as IconBitmap).bitmap
        assertEquals(Color.GREEN, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))

        // single() fails unless exactly one shortcut row is stored, the one the Application
        // published.
        val id = (stored().single() as ShortcutEntity).id
        val database = GlobalContext.get().get<Database>()
        // The rendering is stored after it is drawn, so the blob is polled until it is no longer
        // null.
        val blob = { performBlocking(database, true, false, IconBlobQuery(id, 15)) as ByteArray? }
        idleUntil { blob() != null }
        assertNotNull(blob())
    }

    /** A stored rendering of the shortcut (the row's icon_not_badged) is drawn as it is, without asking the system again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aShortcutsStoredRenderingIsDrawnInsteadOfTheSystemsIcon() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val shortcuts = GlobalContext.get().get<PageHandlers>()
        val serial = (GlobalContext.get().get<UserProfileService>() as UserCache).mySerialNumber
        val stored = { DatabaseQuery.query(shortcuts.owner, true, false, ShortcutQuery(12, serial, shortcuts)) as List<*> }
        idleUntil { stored().isNotEmpty() }
        // A 40x40 blue PNG, unlike the system's green icon, so the drawn pixel shows which source
        // was used.
        val blue = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Written before the text is typed, so the row finds the blob when it first draws.
        performBlocking(GlobalContext.get().get<Database>(), false, true) { connection ->
            connection.prepare("UPDATE Shortcut SET icon_not_badged = ? WHERE id = ?").use {
                // Statement indexes are 1-based; the row's id is widened to Long for bindLong.
                it.bindBlob(1, blue); it.bindLong(2, (stored().single() as ShortcutEntity).id.toLong()); it.step()
            }
        }
        (home.searchController.searchField as EditText).setText("compose")

        val bitmap = (drawnIcon(home, "Compose mail").drawable as IconBitmap).bitmap
        // Blue means the stored blob was drawn; green would mean LauncherApps was asked for the
        // icon again.
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }

    /** The icon that the search's row of [label] draws, once it is drawn. */
    private fun drawnIcon(home: HomeActivity, label: String): ImageView {
        var icon: ImageView? = null
        idleUntil {
            // The label's TextView sits beside the icon, so its parent is searched for the icon
            // view.
            val text = SheetRows.find(home.tileGridController.recyclerView) { it is TextView && it.text == label }
            icon = (text?.parent as android.view.View?)?.findViewById(R.id.icon_image_view)
            // Any earlier drawable keeps the wait going until the row holds an IconBitmap, the
            // type the callers cast to.
            icon?.drawable is IconBitmap
        }
        return icon!!
    }

    /** The sample device, whose Mail app has published a shortcut with a green icon. */
    class Application : InstalledApps.Application() {
        /**
         * The shortcut is registered before super.onCreate(), so it already exists when the
         * program's start asks LauncherApps.
         */
        override fun onCreate() {
            // ShortcutInfo.Builder takes its package from the context, so this wrapper makes the
            // shortcut belong to org.example.mail.
            val mail = object : ContextWrapper(this) {
                override fun getPackageName() = "org.example.mail"
            }
            val green = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            val compose = ShortcutInfo.Builder(mail, "compose").setShortLabel("Compose mail")
                .setIcon(Icon.createWithBitmap(green)).setIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))).build()
            val launcherApps = shadowOf(getSystemService(LauncherApps::class.java))
            launcherApps.addDynamicShortcut(compose)
            // LauncherApps serves shortcuts only to the shortcut host, so the shadow is told this
            // app holds that permission.
            launcherApps.setHasShortcutHostPermission(true)
            super.onCreate()
        }
    }
}
