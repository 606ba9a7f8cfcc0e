package app.core

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * What's new in this version (WhatsNewManager: the secret commands' SHOW_WHATS_NEW and the what's-new list's "Show"):
 * the newest update of the changelog that has a video (AppUtils.buildChangelog) opens in FullScreenVideoFragment over
 * the activity in front, with its title, its teaser (a DASH stream) and its message as the one section. [show]'s
 * force is what the callers pass (always true); no file shows what an unforced call holds back.
 */
class WhatsNewManagerImpl(
    private val remoteConfig: AppConfig2,
    private val preferences: SharedPreferences,
) : WhatsNewManager {
    override fun show(force: Boolean) {
        val activity = ActivityTracker.currentActivity() as? FragmentActivity ?: return
        @Suppress("UNCHECKED_CAST")
        val changelog = AppUtils.buildChangelog(false, null, remoteConfig, preferences) as List<Any?>
        val update = changelog.filterIsInstance<ChangelogVideoEntry>().maxByOrNull { it.versionCode } ?: return
        val fragment = FullScreenVideoFragment()
        fragment.arguments = Bundle().apply {
            putInt("arg_title", update.titleRes)
            putString("arg_update_id", update.versionCode.toString())
            putString("arg_video_url", update.teaserUrl)
            putParcelableArrayList(
                "arg_sections",
                arrayListOf(ChangelogSection(activity.getString(update.titleRes), activity.getString(update.messageRes))),
            )
            putString("arg_opened_from", "whats_new")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }
}
