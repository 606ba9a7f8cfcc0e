package app.core

/** The coroutine scope of a fragment's view lifecycle (Checks.lifecycleScopeOf): AndroidX's lifecycle scope. */
typealias ViewLifecycleScope = androidx.lifecycle.LifecycleCoroutineScope
