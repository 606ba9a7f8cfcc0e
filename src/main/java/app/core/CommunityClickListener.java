package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

/**
 * Opens one of two external pages from the community settings and logs an analytics event, as LinkClickHandler does:
 * index 0 the Telegram group, every other index the translations page.
 */
public final class CommunityClickListener implements LinkClickListener {
    public final int index;
    public final LinkHost host;

    public CommunityClickListener(LinkHost host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public boolean onLinkClick(MenuItemHolder menuItemHolder, ClickTarget clickTarget) {
        View view = clickTarget.view;
        Context context = this.host.context;
        switch (this.index) {
            case 0:
                AppUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.telegram_link))), context, view);
                Analytics2.logEvent(ScreenEvent.Companion, "pref_telegram");
                return false;
            default:
                AppUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.translations_link))), context, view);
                Analytics2.logEvent(ScreenEvent.Companion, "pref_translations");
                return false;
        }
    }
}
