/*
 * Opens one of two outside links when a menu link is clicked, choosing the link by the index given
 * at construction. Each click builds an ACTION_VIEW intent from a string resource, starts it with
 * the clicked view through AppUtils, and then logs an analytics event.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

public final class LinkClickAction implements LinkClickListener {
    public final int index;
    public final LinkHost owner;

    public LinkClickAction(LinkHost owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public boolean onLinkClick(MenuItemHolder menuItemHolder, ClickTarget clickTarget) {
        // Index 0 opens the first link resource; any other index falls to the default branch and
        // opens the second link.
        switch (this.index) {
            case 0:
                View view = clickTarget.view;
                Context context = this.owner.context;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.discord_link))), context, view);
                Analytics2.track(AnalyticsEvent.Companion, "pref_discord");
                // Both branches return false after starting the activity and logging the event.
                return false;
            default:
                View view2 = clickTarget.view;
                Context context2 = this.owner.context;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(context2.getString(R.string.instagram_link))), context2, view2);
                Analytics2.track(AnalyticsEvent.Companion, "pref_instagram");
                return false;
        }
    }
}
