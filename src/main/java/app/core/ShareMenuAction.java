/*
 * Handles two menu actions for a community screen, chosen by actionId: 0 opens the press kit page,
 * and any other id opens a share chooser. Both paths log an analytics event and return false.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.R;

public final class ShareMenuAction implements LinkClickListener {
    public final int actionId;
    public final CommunityScreen host;
    public ShareMenuAction(CommunityScreen host, int actionId) { this.actionId = actionId; this.host = host; }
    @Override public final boolean onAction(MenuItemHolder holder, ClickTarget activity) {
        int id = this.actionId;
        CommunityScreen host = this.host;
        switch (id) {
        default: {  // share
                ChainHost chain = host.analytics;
                Context context = host.context;
                // Throws NullPointerException if the screen has no analytics, before any intent is
                // built.
                chain.getClass();
                String appName = context.getString(R.string.niagara_launcher);
                // The share body is built from the app name and the store link string, and the app
                // name also serves as the title extra and the chooser title.
                String body = EmailTextBuilder.build(context, R.string.concatenation_middot, 0,
                        R.string.play_store_link, appName, null, 18);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TITLE", appName);
                intent.putExtra("android.intent.extra.TEXT", body);
                Intent chooser = Intent.createChooser(intent, appName);
                AppUtils.startActivitySafely(chooser, context, null);
                Analytics2.logEvent(AnalyticsEvent.Companion, "pref_share");
                return false;
            }
        case 0: {  // press kit
                Context context = host.context;
                CoroutineLauncher.openUrl(context, "https://help.app.example/article/83-press-kit");
                Analytics2.logEvent(AnalyticsEvent.Companion, "pref_press_kit");
                return false;
            }
        }
    }
}
