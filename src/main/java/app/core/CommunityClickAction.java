package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

/**
 * Opens one of two external pages from the community settings and logs an analytics event, as LinkClickAction does:
 * index 0 the Medium page, every other index the app's store page (to rate it).
 */
public final class CommunityClickAction implements LinkClickListener {
    public final int index;
    public final LinkHost owner;

    public CommunityClickAction(LinkHost owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public boolean onLinkClick(MenuItemHolder menuItemHolder, ClickTarget clickTarget) {
        View view = clickTarget.view;
        Context context = this.owner.context;
        switch (this.index) {
            case 0:
                AppUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.medium_link))), context, view);
                Analytics2.track(AnalyticsEvent.Companion, "pref_medium");
                return false;
            default:
                AppUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_link))), context, view);
                Analytics2.track(AnalyticsEvent.Companion, "pref_rate");
                return false;
        }
    }
}
