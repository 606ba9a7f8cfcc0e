/*
 * Waits for a survey wallpaper and emits the outcome through the state holder, either only on
 * success or always with an error fallback, and bounds a wallpaper ID query with a timeout.
 */
package app.core

import dralalio.launcher.usage.survey.SurveyStateHolder

suspend fun surveyWallpaperWithResult(
        thisRef: SurveyStateHolder,
        referenceTime: Long,
        emitter: LoadingResult) {
    val timeOfRead = System.currentTimeMillis()
    val trackingKey = emitter.id
    val wallpaper = SurveyStateHolder.awaitSurvey(thisRef, timeOfRead, referenceTime, trackingKey)
    // A null wallpaper emits nothing, so listeners see no result in that case.
    if (wallpaper != null) {
        thisRef.emit(ConnectedResult(emitter.id, wallpaper))
    }
}

suspend fun surveyWallpaperAlways(
        thisRef: SurveyStateHolder,
        referenceTime: Long,
        emitter: ConnectedResult) {
    val timeOfRead = System.currentTimeMillis()
    val trackingKey = emitter.id
    val wallpaper = SurveyStateHolder.awaitSurvey(thisRef, timeOfRead, referenceTime, trackingKey)
    // Exactly one result is emitted per call: an ErrorResult carrying the holder's error reason,
    // or the wallpaper.
    thisRef.emit(if (wallpaper == null) ErrorResult(thisRef.errorReason()) else
        ConnectedResult(emitter.id, wallpaper))
}

/** Waits for the wallpaper ID; reports a timeout and falls back to -1 */
suspend fun queryWallpaperId(timeoutMillis: Long, wallpaperIdQuery: PendingResult<Int>): Int {
    return runWithTimeoutOrNull(timeoutMillis) {
        wallpaperIdQuery.await()
    } ?: run {
        ErrorReporter.reportOnce(IllegalStateException("Querying the wallpaper ID took too long to complete"))
        -1
    }
}
