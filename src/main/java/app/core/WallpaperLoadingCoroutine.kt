/*
 * Suspend helpers that chain wallpaper waiting, a backend retry and a timed loading fade.
 */
package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun WallpaperCollectionActivity.waitForWallpapersThenReturn() {
    WallpaperCollectionActivity.waitForWallpapers(this)
}

internal suspend fun WallpaperCollectionActivity.loadBackendThenWait() {
    wallpaperRepository.value.retryWithBackoff()
    delay(1.seconds)
    WallpaperCollectionActivity.waitForWallpapers(this)
}

internal suspend fun WallpaperCollectionActivity.fadeLoadingInAndOut() {
    // Fade-in begins after 2 seconds and fade-out 4 seconds later, about 6 seconds after the call.
    delay(2.seconds)
    loadingAnimationView.fadeIn()
    delay(4.seconds)
    loadingAnimationView.fadeOut()
}
