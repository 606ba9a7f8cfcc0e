package app.core

import kotlin.system.exitProcess

suspend fun runExitAction(owner: ProcessOwner, status: Boolean) {
    if (!status) {
        // A false status ends the process with code 0 once scaling returns.
        BitmapScaler.scale(AsyncStateMachine(owner, null, 3))
        exitProcess(0)
    } else {
        owner.scope.checkNotNullEntry(ReturnWrapper(0, PermissionContinuation(owner, null, 0)))
    }
}

suspend fun runThemeAction(owner: ProcessOwner, status: Boolean) {
    owner.scope.checkNotNullEntry(ReturnWrapper(0, ThemeApplyLambda(owner, status, null)))
}
