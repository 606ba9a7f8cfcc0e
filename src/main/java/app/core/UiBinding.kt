package app.core

import android.os.Handler
import kotlinx.coroutines.CoroutineScope

/** A view model's hold on its screen: the handler of the UI thread and the scope its work runs in. */
class UiBinding(val host: Handler, val scope: CoroutineScope)
