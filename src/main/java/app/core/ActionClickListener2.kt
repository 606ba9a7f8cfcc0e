package app.core

import android.content.Intent
import android.net.Uri
import android.view.View
import kotlinx.coroutines.launch

/**
 * A button's click, picked by kind over what it captured, as (card or sheet, view):
 * - 0 (PrivacyPageAction, with the privacy settings): the essential analytics row, which has no switch, opens the
 *   help article on the app's analytics, as its "learn more" link does.
 * - 1 (VotingTipController): the voting results tip's show button; the tip has then served and is taken
 *   away for good (dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED, as votingResultsTip marks
 *   it once shown).
 * - 7 (HomeTilesAdapter, as its rows' click: (view, row)): the calendar header row opens the calendar app (a guess:
 *   the row shows the date and the time until the next event).
 * - 8 (CalendarEventsController): the calendar card's grant button asks for READ_CALENDAR, offering the
 *   app's settings when it was denied for good.
 * - 25 (AppUpdater): the outdated-version sheet's update button opens the app's page in the store.
 * - 28 (BackendClient): the offline sheet's retry button; no file shows what it retries, so it does
 *   nothing (a guess).
 */
class ActionClickListener2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : SuspendFunction {

    override fun invoke(card: Any?, view: Any?): Any? {
        when (kind) {
            0 -> HelpLinks.openUrl((view as View).context,
                (owner as PrivacyController).dependencies.links.learnMoreLink.toString())
            1 -> (owner as VotingTipController).preferences.edit()
                .putBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true)
                .apply()
            7 -> {
                val clicked = card as View
                AppUtils.startActivitySafely(IntentFactory.create(ScopeHolder.Companion), clicked.context, clicked)
            }
            8 -> {
                val controller = owner as CalendarEventsController
                controller.scope.launch {
                    (controller.permissionChecker as PermissionRequester).checkPermission("android.permission.READ_CALENDAR")
                }
            }
            25 -> {
                val context = (view as View).context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                AppUtils.startActivitySafely(intent, context, view)
            }
            28 -> {}
            else -> ErrorLog.report()
        }
        return kotlin.Unit
    }
}
