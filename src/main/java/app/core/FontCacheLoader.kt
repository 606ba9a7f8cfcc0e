/*
 * Loads a remote font by submitting a job to a per-font task kept in the cache's concurrent map,
 * and returns the awaited outcome as a Result.
 */
package app.core

import dralalio.launcher.text.RemoteFont
import java.util.concurrent.ConcurrentHashMap

class FontCacheLoader(

	val kind: FontProvider,
	val source: FontSettings
		
) : FontDownloader {

	val cache = AnalyticsClickListener(11)

	override suspend fun load(font: RemoteFont): Result<LoadedFont> {
		val request = IconLoadingCoroutine(this, font, null)
		// loads of the same font share one task
		val tasks = cache.state as ConcurrentHashMap<RemoteFont, SharedTask>
		var task = tasks[font]
		if (task == null) {
			task = SharedTask()
			// If another caller stored a task first, putIfAbsent returns that task and it is
			// reused, so only one task remains per font.
			val existing = tasks.putIfAbsent(font, task)
			if (existing != null) {
				task = existing
			}
		}
		val deferred = task.submit(FontJobUpdate(request, null, 24))
		return runCatching { deferred.await() as LoadedFont }
	}

}
