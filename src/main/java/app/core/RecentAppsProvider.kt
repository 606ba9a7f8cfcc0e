package app.core

import android.content.Context

/** Suggests the apps that Sesame saw used last, other than the pinned ones (HomeLaunchCoroutine body 18). */
class RecentAppsProvider(val context: Context?, val pinnedSource: PinnedItemsModel, val sesame: DefaultSesameBridge, val appIndex: AppIndex)
