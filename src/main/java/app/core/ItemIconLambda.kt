package app.core

/**
 * The icon source of an app item that its icon load (LauncherSuspendLambda 7 and 8) hands to
 * IconLoader.loadIcon: invoked with a Context it gives the item's own icon, which the loader then
 * renders. Kind 12: an app shortcut item's launcher activity icon; 13: an app entry's application icon.
 */
class ItemIconLambda(
    @JvmField val entry: AppEntry,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    override fun create(completion: Continuation2, value: Any?): Continuation2 = ItemIconLambda(entry, completion, kind)

    override fun invoke(receiver: Any?, completion: Any?): Any? = when (kind) {
        12 -> (entry as AppShortcutItem).info2.getIcon(0)
        else -> (entry as AppLoadEntry).let { it.appInfo.loadIcon(it.packageManager) }
    }
}
