package app.core

/**
 * A screen that asks the user something and answers through its own callback (ScreenStateLambda): it is
 * made current on the tracker's [state], and resolving it in an activity runs [show], which puts the question up.
 */
class ScreenRequest(@JvmField val state: ObservableValue2<TrackedScreen?>, @JvmField val show: () -> kotlin.Unit) : TrackedScreen() {
	override suspend fun resolve(ba: BaseActivity): Any {
		show()
		return kotlin.Unit
	}
}
