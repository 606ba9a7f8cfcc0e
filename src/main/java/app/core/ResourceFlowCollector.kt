package app.core

import dralalio.launcher.text.TextRepositoryImpl
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * textCollector requires textRepository to be a TextRepositoryImpl; any other implementation
 * throws ClassCastException when run.
 */
public object ResourceFlowCollector {
  public fun themeApplier(dependency: AppDependency): suspend CoroutineScope.() -> Unit = {
    dependency.themeManager.applyThemes(dependency.appThemes, true)
  }

  // collects until cancelled; the update flow never completes
  public fun textCollector(dependency: AppDependency): suspend CoroutineScope.() -> Unit = {
    (dependency.textRepository as TextRepositoryImpl).store.updates.collect(FlowValueCollector(14, dependency))
  }
}
