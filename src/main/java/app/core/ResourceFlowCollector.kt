package app.core

import dralalio.launcher.text.TextRepository
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * textCollector requires textRepository to be a TextRepository; any other implementation
 * throws ClassCastException when run.
 */
public object ResourceFlowCollector {
  public fun themeApplier(dependency: AppDependency): suspend CoroutineScope.() -> Unit = {
    dependency.themeManager.applyThemes(dependency.appThemes, true)
  }

  // collects until cancelled; the update flow never completes
  public fun textCollector(dependency: AppDependency): suspend CoroutineScope.() -> Unit = {
    (dependency.textRepository as TextRepository).state.updates.collect(FlowValueCollector(14, dependency))
  }
}
