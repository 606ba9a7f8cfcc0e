package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope that the container hands out under this type (AnalyticsConsentTracker is bound under it):
 * controllers such as WallpaperController launch their flows in it.
 */
public interface LaunchSource extends CoroutineScope {
}
