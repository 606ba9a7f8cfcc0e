package app.core;

import android.os.Bundle;

/**
 * A settings row's listener that logs the row's use ("pref_" and its name, with the screen's name)
 * and hands on to the row's own handler: a switch's change (ChangeListener) or a link's click
 * (LinkClickListener).
 */
public final class TrackingListener implements ChangeListener, LinkClickListener {
    public final ChangeListener changeHandler;
    public final LinkClickListener clickHandler;
    public final LinkHost page;
    public final String name;

    /** A switch row's listener; mask names the arguments left at their defaults (none are). */
    public TrackingListener(ChangeListener handler, LinkHost page, String name, int mask) {
        this.changeHandler = handler;
        this.clickHandler = null;
        this.page = page;
        this.name = name;
    }

    public TrackingListener(LinkHost page, String name, LinkClickListener handler) {
        this.changeHandler = null;
        this.clickHandler = handler;
        this.page = page;
        this.name = name;
    }

    private void track() {
        Bundle params = new Bundle();
        params.putString("screen", page.screenName);
        Analytics2.logEvent("pref_" + name, params);
    }

    /** A row without a handler of its own takes every change. */
    @Override
    public boolean onChanged(ContextHolder holder, ClickTarget target, boolean value) {
        track();
        return changeHandler == null || changeHandler.onChanged(holder, target, value);
    }

    @Override
    public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
        track();
        return clickHandler.onLinkClick(item, target);
    }
}
