package app.core

/**
 * The owner of the "optimize app list" dialog (CaseLambda 15; its cancel button is DismissAction 1):
 * when the dialog closes with its positive button (ActionDispatcher8 6) it marks the onboarding step
 * done on [controller] and navigates to the hidden apps screen of [target]'s sections. The screen
 * that shows the dialog supplies [navigate].
 */
abstract class HideAppsHost(@JvmField val controller: Any?, @JvmField val target: PrivateSpaceTarget) {
    abstract fun navigate(screen: Any?)
}
