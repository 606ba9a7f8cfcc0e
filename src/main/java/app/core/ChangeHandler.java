/*
 * Handles a toggle change and a link click for a home features screen by reaching into the host's
 * fields. A matching calendar value is accepted, and any other value opens the wellbeing settings.
 * A link click clears stored preferences and then schedules a refresh.
 */
package app.core;

public final class ChangeHandler implements LinkClickListener, ChangeListener {
//Fields
    public final HomeFeaturesScreen host;

    public ChangeHandler(final HomeFeaturesScreen host) {
        this.host = host;
    }

//Methods
    @Override
    public boolean onChanged(final ContextHolder holder, final ClickTarget target, final boolean value) {
        // When the new value already equals the current state, nothing opens and true is returned.
        if (this.host.isCalendarEventsEnabled() == value) {
            return true;
        }
        this.host.wellbeingSettings.show();
        return false;
    }

    @Override
    public boolean onLinkClick(final MenuItemHolder item, final ClickTarget target) {
        ((AppListHolder) this.host.homeScreenHost).prefsHelper.clear();
        ((RefreshScheduler) this.host.appLauncher).scheduleRefresh();
        return false;
    }
}
