package dralalio.launcher.niagarald

/** The Niagarald account model under the name the user-data refresh uses (BackgroundTaskLambda 7): LauncherContext. */
typealias NiagaraldAccountManager = LauncherContext
