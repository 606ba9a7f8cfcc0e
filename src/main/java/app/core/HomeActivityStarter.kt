/*
 * Builds suspend blocks for the home screen: a flow over the controller's data source runs
 * upstream on BackgroundDispatcher, and its values are collected into the controller.
 */
package app.core

import dralalio.launcher.ui.HomeActivity
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

public object HomeActivityStarter {
  /**
   * Nothing runs until the returned block is invoked in a coroutine scope.
   */
  public fun startWith(homeActivity: HomeActivity, controller: HomeController): suspend CoroutineScope.() -> Unit = {
    runInContext(homeActivity.activityContext, collectHomeData(controller, homeActivity))
  }

  public fun collectHomeData(controller: HomeController, homeActivity: HomeActivity): suspend CoroutineScope.() -> Unit = {
    val dataSource = controller.dataSource
    flow(HomeDataFlowBlock(dataSource, homeActivity, null, 23))
      .flowOn(BackgroundDispatcher)
      .collect(FlowValueCollector(8, controller))
  }
}
