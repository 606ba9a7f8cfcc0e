package dralalio.launcher.theming.wallpapers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.core.DialogHost
import app.core.SheetDialogHost
import app.core.ThemeInstaller
import app.core.WallpaperSelection
import app.core.ActivityBase
import app.core.ListEvent
import app.core.ScreenType
import app.core.ViewHolderFactoryBase
import app.core.WallpaperCollectionAdapter
import app.core.WallpaperPickResultHandler
import app.core.fadeLoadingInAndOut
import app.core.loadBackendThenWait
import dralalio.launcher.R
import dralalio.launcher.ui.LoadingAnimationView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The wallpaper collection: a header and the wallpaper grid between a top and a bottom container
 * that the system bars' insets pad, and an image picker whose pick opens the theme editor on it. The grid shows the
 * collection's categories once the wallpapers host's list is loaded; a wallpaper's tile opens the editor on it.
 */
class WallpaperCollectionActivity : ActivityBase() {
    /** The list's empty state, which the adapter shows while a category is expanded. */
    @JvmField
    val listEvent = ListEvent()

    /** The grid's adapter; null until the grid has its items. */
    @JvmField
    var adapter: ViewHolderFactoryBase<*>? = null

    /** The grid's rows: the collection's categories and their wallpapers. */
    @JvmField
    val collectionAdapter = WallpaperCollectionAdapter(this, this)

    /** The collection's list, from the container. */
    @JvmField
    val wallpaperRepository: Lazy<WallpaperCollectionRepository> = inject()

    /** Whether the default theme was installed for this screen (at most once). */
    @JvmField
    var initialized = false

    /** The wallpapers picked in the grid. */
    @JvmField
    val selection = WallpaperSelection()

    /** Installs the screen's default theme and icon theme (WallpaperDialogStep 1). */
    @JvmField
    val themeInstaller = ThemeInstaller()

    /** Shows the screen's sheets (the missing-wallpaper hint). */
    val dialogHost: DialogHost = SheetDialogHost()

    /** Set while the image picker is open; cleared when it returns. */
    @JvmField
    var isPickingWallpaper = false

    lateinit var headerView: View
    lateinit var topContainer: View
    lateinit var bottomContainer: View
    lateinit var loadingAnimationView: LoadingAnimationView
    lateinit var pickImage: ActivityResultLauncher<String>

    /** The top container's transition, which the grid runs to its end when it scrolls to an expanded category. */
    lateinit var transition: MotionLayout

    /** The wallpaper grid. */
    lateinit var recyclerView: RecyclerView

    /** The screen's views: its layout's root. */
    override fun getContentContainer(): ViewGroup = findViewById(R.id.root_view)

    /** The wallpaper collection is one of the themes screens. */
    override fun getDefaultScreen(): ScreenType = ScreenType.THEMES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pickResultHandler = WallpaperPickResultHandler(this)
        pickImage = registerForActivityResult(ActivityResultContracts.GetContent(), pickResultHandler)
        setContentView(R.layout.wallpaper_collection_activity)
        headerView = findViewById(R.id.header_view)
        topContainer = findViewById(R.id.top_container)
        bottomContainer = findViewById(R.id.bottom_container)
        loadingAnimationView = findViewById(R.id.loading_animation_view)
        transition = findViewById(R.id.top_container)
        recyclerView = findViewById(R.id.recycler_view)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_view), pickResultHandler)
        recyclerView.adapter = collectionAdapter
        lifecycleScope.launch {
            val loading = launch { fadeLoadingInAndOut() }
            loadBackendThenWait()
            loading.cancel()
        }
    }

    companion object {
        /** Waits until the collection's list is loaded, then shows it in the grid. */
        suspend fun waitForWallpapers(activity: WallpaperCollectionActivity) {
            val wallpapers = activity.wallpaperRepository.value.wallpapers.filterNotNull().first()
            activity.collectionAdapter.populate(emptyList<Any>(), wallpapers, emptyList<Any>())
        }
    }
}
