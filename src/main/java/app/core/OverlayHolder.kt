package app.core

/** A view shown over the home screen's overlay container until it fades out (HomeLaunchCoroutine body 11). */
class OverlayHolder(val view: android.view.View)
