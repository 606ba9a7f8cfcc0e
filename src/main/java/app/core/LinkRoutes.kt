package app.core

import android.net.Uri
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.ui.HomeActivity

/**
 * The routes of the links that the search's link rows open (AppLinkRouteTask hands a link here by its host, or an app
 * link by the name after "/app-link/"): a short link's command (c/<command>, as the secret command SHARE writes it) runs
 * through the home screen's secret command helper, which asks for confirmation (no confirmation key); "sign-in" opens
 * the sheet of the sign-in methods (DialogFlowLambda 18), whose Google method signs in with Google. No file shows the
 * other routes, so they open nothing.
 */
class LinkRoutes(private val home: HomeActivity?) : AppLinkResolver {
    override suspend fun resolveHost(host: String?, uri: Uri) {
        val path = uri.path
        when (host) {
            "links.example" -> if (home != null && path != null && path.startsWith("/c/")) {
                SecretCommandHelper(home).executeNamedCommand(path.substring(3), null)
            }
            "sign-in" -> {
                // The method picked closes the sheet; Google signs in through the Credential Manager (GoogleSignIn.kt).
                val picked = DialogDispatcher().awaitPage { page: PlaygroundPage ->
                    page.dismissOnSelect = true
                    DialogFlowLambda(18, SignInMethod()).invoke(page)
                }
                val activity = ActivityTracker.currentActivity()
                if (VerifyProvider.GOOGLE in picked.items && activity != null) {
                    val koin = org.koin.core.context.GlobalContext.get()
                    koin.get<GoogleAuthApi>().signInFromSheet(activity, koin.get<LauncherContext>())
                }
            }
        }
    }

    override suspend fun resolveUri(uri: Uri) {}

    override suspend fun resolveFallback(uri: Uri) {}
}
