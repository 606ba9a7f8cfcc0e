package app.core

/**
 * A home panel's model: [taskRunner] runs its work (LauncherActionCoroutine3 5), [stateStore] holds its state
 * (LauncherSuspendLambda3 2 resets it), [pageHost] tells the page shown, [options] what a click does.
 */
open class PanelController(
    taskRunner: TaskRunnerImpl,
    @JvmField val stateStore: StateStoreImpl,
    @JvmField val pageHost: PageHost?,
    @JvmField val options: PanelOptions,
) : BaseScreenModel(taskRunner, null)
