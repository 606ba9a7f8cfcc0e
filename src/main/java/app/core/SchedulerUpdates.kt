package app.core

import kotlin.coroutines.Continuation

/**
 * The background update of the onboarding step that SchedulerConfig provides (LauncherSuspendLambda 5), run once
 * [UpdateChecker.checkDefault] found the kept country stale: the country detector (the container's AppListProvider,
 * the one dependency of SchedulerConfig that the step checks) detects the country again and keeps it, as the terms
 * migration does on the same check (a guess: no file shows the block's body).
 */
class SchedulerUpdateBlock(val config: SchedulerConfig, val continuation: Continuation<*>?) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { (config.updateChecker as CountryDetector).persistUserCountry() }
}

/** The database under the name that LauncherSuspendLambda 3 reads its item table through. */
typealias DatabaseProvider = dralalio.launcher.savesystem.Database

/**
 * The lazy values that LauncherSuspendLambda 3 hands its item update (kinds 0 and 1). No file shows what they hold,
 * so each yields nothing (null; a guess).
 */
class DownloadLambda(val manager: IconPackDownloadManager, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = null
}

/**
 * The item update that LauncherSuspendLambda 3 runs in one transaction over [items] with the item table [itemDao]
 * (a suspend block: invoke takes the continuation). No file shows which columns it writes, and ItemDao offers no
 * write, so it changes nothing and answers Unit (a guess).
 */
class ItemUpdateBlock(
    val items: Collection<*>,
    val enabled: Boolean,
    val manager: IconPackDownloadManager,
    val itemDao: ItemDao,
    val firstLazy: Any?,
    val secondLazy: Any?,
) : Function1<Continuation<Any?>, Any?> {
    override fun invoke(continuation: Continuation<Any?>): Any? = Unit
}
