package app.core

/** Starts a sync of syncer when the app comes to the front (LauncherSuspendLambda3 body 4). */
class SyncTrigger(val syncer: SyncerImpl)
