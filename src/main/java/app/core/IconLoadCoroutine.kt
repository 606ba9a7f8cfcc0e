/*
 * Turns launcher entries into drawables through three suspend functions. loadAppEntryIcon branches
 * on the entry kind and either returns the raw system icon or passes it through the current icon
 * style's renderer. loadMediaIcon first finds a bitmap from the item or from storage, then updates
 * the holder's artwork drawable. loadShortcutIcon picks a drawable by the shortcut's source and
 * stored type, then renders it with the caller's style, shape and flags.
 */
package app.core

import android.content.Intent
import android.content.res.Resources
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri

import dralalio.launcher.R
import dralalio.launcher.icon.IconShape

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Loads the icon of an app or shortcut entry. With [unthemed] the plain system icon is returned,
 * otherwise it is rendered in the current icon style.
 */
internal suspend fun loadAppEntryIcon(
    writer: IconWriter,
    entry: AppEntry,
    unthemed: Boolean
): Drawable? {
    // These writer objects are read once at the start; the adaptive flag goes to both renderer
    // calls below.
    val iconStyles = writer.iconStyles
    val apps = writer.apps
    val renderer = writer.renderers.renderer()
    val adaptive = writer.iconSettings.useAdaptiveIcons()
    when (entry) {
        is ActivityEntry -> {
            // An activity that no longer resolves yields null before any density or style work is
            // done.
            val info = apps.resolveActivity(entry.component) ?: return null
            if (unthemed) {
                val density = writer.display.iconDensity()
                // Each of the three caught exceptions means no icon for this entry, so the caller
                // gets null instead of a crash.
                return try {
                    info.getIcon(density)
                } catch (e: SecurityException) {
                    null
                } catch (e: Resources.NotFoundException) {
                    null
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            }
            val style = iconStyles.currentStyle()
            // The icon is passed as a lambda, so any load of the activity icon happens inside
            // createAppIcon rather than here. The suspended flag comes from the application info.
            val bitmap = renderer.createAppIcon(
                AppInfo(info.componentName, info.user),
                { renderer.loadActivityIcon(info) },
                style,
                null,
                IconShape.default(),
                adaptive,
                AppFlags.isSuspended(info.applicationInfo),
                false
            ) ?: return null
            return IconBitmap(bitmap)
        }
        is ShortcutEntry -> {
            // A database failure is reported and then handled like a missing row, so both cases
            // return null.
            val shortcut = try {
                writer.shortcutDao.find(entry.key.id)
            } catch (e: SQLException) {
                ErrorLog.report(e)
                null
            } ?: return null
            // The raw icon is loaded before the unthemed check so that both return paths use the
            // same drawable.
            val drawable = writer.shortcutIcons.loadRawIcon(entry, false, false) ?: return null
            if (unthemed) {
                return drawable
            }
            val style = iconStyles.currentStyle()
            val shape = IconShape.default()
            val bitmap = renderer.loadIconBitmap(drawable, renderer.itemOf(shortcut), style, null, shape, adaptive, false, apps) ?: return null
            return IconBitmap(bitmap)
        }
        else -> {
            // Any other entry subtype is reported as unexpected and gives no icon.
            Errors.unexpected<Any?>(entry)
            return null
        }
    }
}

/**
 * Shows the artwork of a media item in the holder's icon view, loading it first when no bitmap is given.
 */
internal suspend fun CoroutineScope.loadMediaIcon(
    preloaded: Bitmap?,
    item: MediaHsiItem,
    holder: MediaViewHolder,
    animate: Boolean,
    force: Boolean
) {
    var bitmap = preloaded
    // The bitmap is looked for in this order: the description's own bitmap, then artwork loaded on
    // the IO dispatcher. The result is stored in cachedBitmap even when it is null.
    if (bitmap == null) {
        val context = holder.context
        val width = holder.iconView.width
        bitmap = item.description?.iconBitmap
            ?: withContext(Dispatchers.IO) { MediaHsiItem.loadArtwork(item)?.bitmap }
        item.cachedBitmap = bitmap
    }
    // Loading may have suspended. If the scope was cancelled in the meantime, the view is left
    // untouched, but the cache above is still filled.
    if (isActive) {
        // The cast requires the icon view to already hold a MediaArtDrawable and throws otherwise.
        val drawable = holder.iconView.drawable as MediaArtDrawable
        val description = item.description
        // The first of media id, media uri and icon uri that is set identifies the artwork
        val mediaKey: Any? = if (description != null) {
            // For example, a description with no mediaId but a mediaUri is keyed by that uri.
            description.mediaId ?: description.mediaUri ?: description.iconUri
        } else {
            null
        }
        drawable.setArtwork(bitmap, mediaKey, animate, force)
    }
}

/**
 * Loads and renders the icon of a shortcut entry, either from the system's pinned shortcuts
 * or from the launcher's own stored shortcut data.
 */
internal suspend fun loadShortcutIcon(
    resolver: IconResolver,
    entry: ShortcutEntry,
    style: IconPackProvider?,
    shape: IconShape,
    adaptive: Boolean,
    suspended: Boolean
): IconBitmap? {
    // Source 0: shortcut provided by the system launcher apps service
    if (entry.source == 0) {
        val apps = resolver.apps
        val target = entry.target
        val shortcutId = entry.shortcutId
        val user = target.user
        // Without a user no query is made, so the shortcut counts as missing and null is returned.
        val deepShortcut = if (user == null) {
            null
        } else {
            // Only this one id is queried, and the first match is used.
            apps.queryShortcuts(apps.launcherApps, target.packageName, user, listOf(shortcutId)).firstOrNull()
        }
        if (deepShortcut == null) {
            return null
        }
        val data = entry.toShortcutData()
        val drawable = deepShortcut.loadIcon(resolver.display.iconDensity())
        return resolver.renderIcon(data, drawable, style, shape, adaptive, suspended)
    }
    // Any source other than 0 reads the launcher's stored row by key id. A missing row gives null.
    val shortcut = resolver.shortcutDao.find(entry.key.id) ?: return null
    val themer = resolver.themer
    val context = resolver.context
    val type = shortcut.type
    val action = shortcut.action
    val data = shortcut.data
    val packageName = shortcut.packageName
    // Type 0 is refused: the failure is reported and no icon is returned.
    if (type == 0) {
        Failures.fail("This method cannot be used to get an up-to-date nougat shortcut")
        return null
    }
    val drawable: Drawable? = when (type) {
        1 -> {
            // Type 1 first tries the icon resource named by data in the stored package. If that
            // gives nothing, it falls back to the stored icon bytes.
            var icon: Drawable? = if (data != null) {
                val resource = Intent.ShortcutIconResource()
                resource.packageName = packageName
                resource.resourceName = data
                resolver.renderers.renderer().loadShortcutIcon(resource)
            } else {
                null
            }
            if (icon == null) {
                val iconBytes = shortcut.iconBytes
                icon = if (iconBytes != null && iconBytes.isNotEmpty()) {
                    val bitmap = try {
                        // Undecodable bytes make decodeByteArray return null. Empty or absent
                        // bytes skip decoding, so in every one of these cases icon stays null.
                        BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size, null)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (bitmap != null) IconBitmap(bitmap) else null
                } else {
                    null
                }
            }
            icon
        }
        // Type 2 checks in this order: the 0x100 flag picks the search icon, a non-empty action
        // other than "open" picks the action icon, and otherwise the data uri and mime type are
        // used. For example, flags 0x101 masked with 0x100 give 256, so the search icon is used.
        2 -> when {
            (shortcut.flags and 0x100) == 256 ->
                themer.searchIcon(context.getDrawable(R.drawable.ic_unthemed_search), packageName)
            action.isNotEmpty() && action != "open" -> themer.actionIcon(action, packageName)
            else -> themer.dataIcon(if (data != null) Uri.parse(data) else null, shortcut.mimeType, packageName)
        }
        3 -> {
            // Type 3 draws the folder glyph tinted with the stored colour, wrapped in a shadow and
            // then a white badge.
            val folderColor = shortcut.color
            val white = context.getColor(R.color.white)
            // The non-null assertion throws if the folder resource cannot be loaded.
            val folderIcon = context.getDrawable(R.drawable.ic_unthemed_folder_filled_with_padding_36dp)!!
            folderIcon.setTint(folderColor)
            val shadowed = ShadowDrawable(folderIcon, 8, 3, 3, context.getColor(R.color.shadow_light), 96)
            IconBadgeDrawable(shadowed, IconColors(0, white), 1.0f)
        }
        4 -> {
            var icon: Drawable? = null
            // Type 4 uses the stored package's app icon. It falls back to the link badge when the
            // package name is empty, the package is not found or it has no icon.
            if (packageName.isNotEmpty()) {
                val packageManager = context.packageManager
                val info = PackageUtils.getPackageInfo(packageManager, packageName)
                icon = info?.applicationInfo?.loadIcon(packageManager)
            }
            if (icon != null) {
                icon
            } else {
                val colors = IconColors(context.getColor(R.color.niagara_river_variant), context.getColor(R.color.white))
                val linkIcon = context.getDrawable(R.drawable.ic_unthemed_link_diagonal)
                IconBadgeDrawable(linkIcon, colors, 0.7222222f)
            }
        }
        else -> {
            // An unknown stored type is reported and gives no icon.
            Errors.unexpected<Any?>(type)
            return null
        }
    }
    // The drawable can still be null here, for example for type 1 with no resource and no bytes.
    // renderIcon receives it as is.
    return resolver.renderIcon(shortcut, drawable, style, shape, adaptive, suspended)
}
