package app.core

import android.content.Context

/**
 * An icon pack as read from its appfilter: which drawable of the pack stands for each component
 * ([components]), the pack's package, its rules for icons it does not draw ([appFilter]), the icon
 * shape it is drawn with and the context it was read in.
 */
class IconPack(
    @JvmField val components: Map<String, String>,
    @JvmField val packageInfo: PackageInfo,
    @JvmField val appFilter: IconSpec,
    @JvmField val shape: IconCallback,
    @JvmField val context: Context,
) : ActionDispatcher4
