package app.core

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.ui.HomeActivity
import org.koin.core.context.GlobalContext

/**
 * The routes of the links that the search's link rows open (AppLinkRouteTask hands a link here by its host, or an app
 * link by the name after "/app-link/"): a short link's command (c/<command>, as the secret command SHARE writes it) runs
 * through the home screen's secret command helper, which asks for confirmation (no confirmation key), and so does an app
 * link's "secret-command/<command>"; "sign-in" opens the sheet of the sign-in methods (DialogFlowLambda 18), whose Google
 * method signs in with Google; an invite link (invite.example/<code>) offers its gift (DatabaseTask 17, the invitee's
 * reward as the invite sheet tells it).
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
                    val koin = GlobalContext.get()
                    koin.get<GoogleAuthApi>().signInFromSheet(activity, koin.get<LauncherContext>())
                }
            }
            "invite.example" -> {
                val code = uri.lastPathSegment ?: return
                val container = GlobalContext.get()
                val days = container.get<RemoteConfig>().getInt("invite_reward_trial_days") ?: 50
                val gift = DatabaseTask(MathUtils.formatDays(container.get<Context>(), days), 17)
                // Accepted, the code waits for the Pro state, which ProPurchaseController refreshes on its key.
                if (DialogDispatcher().showDialog(gift) == DialogButton.POSITIVE) {
                    container.get<SharedPreferences>().edit().putString("dralalio.launcher.key.PENDING_INVITE_CODE", code).apply()
                }
            }
            else -> if (home != null && host != null && host.startsWith("secret-command/")) {
                SecretCommandHelper(home).executeNamedCommand(host.substring("secret-command/".length), null)
            }
        }
    }

    override suspend fun resolveUri(uri: Uri) {}

    override suspend fun resolveFallback(uri: Uri) {}
}
