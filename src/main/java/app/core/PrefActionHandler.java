/*
 * Reacts to a link click on a CommunityScreen by choosing an action from the id fixed at
 * construction. The branch for id 0 logs an analytics event before switching screens, and the
 * other branch launches a coroutine in the screen's scope. Both branches return false.
 */
package app.core;

public final class PrefActionHandler implements LinkClickListener {
    public final int id;
    public final CommunityScreen owner;

    public PrefActionHandler(CommunityScreen settings, int id) {
        this.id = id;
        this.owner = settings;
    }

    // id 0 opens the credits screen; any other id launches a background task
    @Override
    public final boolean handle(MenuItemHolder holder, ClickTarget target) {
        CommunityScreen settings = owner;
        switch (id) {
            case 0:
                Analytics2.logEvent(
                        AnalyticsEvent.Companion,
                        "pref_credits");
                // The credits screen is built from the host's context, preferences, theme and
                // insets.
                SearchScreen navigator = settings.repository;
                ScreenHost host = settings.host;
                navigator.switchScreen(new
                        CreditsScreen(
                        host.context,
                        host.preferences, host.theme,
                        host.insets));
                return false;
            default:
                CoroutineBuilders.launch(
                        settings.scope,
                        null,
                        0, new CommunityInviteTask(
                                settings, null, 21), 3);
                return false;
        }
    }
}
