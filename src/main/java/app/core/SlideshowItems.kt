package app.core

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.os.Process
import org.koin.java.KoinJavaComponent

/** An app that the icon-pack preview's slideshow shows: its launcher activity and its label. */
class SlideshowItem(@JvmField val component: ComponentName, @JvmField val label: CharSequence)

/** The slideshow's items: this user's launchable apps, in the order LauncherApps lists them. */
@Suppress("UnusedReceiverParameter")
fun DialogHost.loadSlideshowItems(): List<SlideshowItem> {
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    val launcherApps = context.getSystemService(LauncherApps::class.java) ?: return emptyList()
    return launcherApps.getActivityList(null, Process.myUserHandle()).map { SlideshowItem(it.componentName, it.label) }
}

/** An item's icon, loaded once per app and kept in the cache; null when the app has gone. */
@Suppress("UNUSED_PARAMETER")
fun fetchItemDrawable(
    dataSource: DialogHost,
    taskDispatcher: TaskDispatcher2,
    cache: MutableMap<ComponentName, Drawable?>,
    item: SlideshowItem
): Drawable? = cache.getOrPut(item.component) {
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    runCatching { context.packageManager.getActivityIcon(item.component) }.getOrNull()
}
