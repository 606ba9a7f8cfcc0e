/*
 * Opens one of two external links from a preference menu, picked by an index fixed at
 * construction, and logs an analytics event for it. Index 0 opens the Twitter link string and
 * every other index opens the Reddit link. The view-intent activity is started through a helper
 * that receives the clicked view, and the listener always returns false.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

public final class LinkClickHandler implements LinkClickListener {
    public final int index;
    public final LinkHost host;

    public LinkClickHandler(LinkHost preferenceLinkHost, int i) {
        this.index = i;
        this.host = preferenceLinkHost;
    }

    @Override
    public final boolean onLinkSelected(MenuItemHolder menuItemHolder, ClickTarget clickTarget) {
        int i = this.index;
        LinkHost linkHost = this.host;
        // Only 0 is matched explicitly, so any other index, negative ones included, opens Reddit.
        switch (i) {
            case 0:
                View view = clickTarget.view;
                Context context = linkHost.context;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.twitter_link))), context, view);
                Analytics2.logEvent(ScreenEvent.Companion, "pref_twitter");
                // Returns false after the link opens and the event is logged.
                return false;
            default:
                View view2 = clickTarget.view;
                Context context2 = linkHost.context;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(context2.getString(R.string.reddit_link))), context2, view2);
                Analytics2.logEvent(ScreenEvent.Companion, "pref_reddit");
                return false;
        }
    }
}
