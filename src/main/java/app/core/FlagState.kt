package app.core

/** A flag's state as a flow its binding emits to (true once prepared, false when disabled). */
typealias FlagState = kotlinx.coroutines.flow.MutableSharedFlow<Boolean>
