package app.core

/**
 * The status bar state's transition steps (CaseLambda 4): on the activate event OwnerSuspendAction 5
 * runs with OwnerSuspendCallback 1 as its side effect; the reset event runs IndexedSuspendAction 2.
 * Each is a suspend step of (receiver, continuation); no file shows what the steps do, so each
 * completes at once.
 */
class OwnerSuspendAction(@JvmField val host: Any?, @JvmField val completion: Any?, @JvmField val kind: Int) :
    SuspendFunction, SuspendFunction3 {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = Unit

    /**
     * As a dialog button's click (scope, view, continuation). Kind 12, the notification dots dialog's "change
     * settings" (NotificationOnboardingAction 1, with the notification state): opens the notification settings at the
     * badging switch, as the dots card's button does (NotificationCardAction 1).
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        if (kind == 12) {
            val intent = android.content.Intent("android.settings.NOTIFICATION_SETTINGS")
            BundleFactory.putKey(intent, "notification_badging")
            AppUtils.startActivitySafely(intent, (host as NotificationState).context, second as? android.view.View)
        }
        return Unit
    }
}

class OwnerSuspendCallback(@JvmField val host: Any?, @JvmField val completion: Any?, @JvmField val kind: Int) :
    SuspendFunction {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = Unit
}

class IndexedSuspendAction(@JvmField val kind: Int, @JvmField val index: Int, @JvmField val completion: Any?) :
    SuspendFunction {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = Unit
}
