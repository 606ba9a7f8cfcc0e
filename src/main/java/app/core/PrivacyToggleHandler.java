/*
 * Callback with two behaviours chosen by id. Id 0 draws the privacy toggle section from three
 * cached AnalyticsConsentProvider preferences, and id 1 renders the host ScreenController's
 * content; both return Unit.INSTANCE.
 */
package app.core;

public final class PrivacyToggleHandler implements ContinuationInterface {

    public final int id;
    public final ScreenController host;

    /**
     * The one-argument constructor selects the id 0 branch.
     */
    public PrivacyToggleHandler(ScreenController host) {
        this.id = 0;
        this.host = host;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        boolean z = false;
        int id = this.id;
        ScreenController screenController = this.host;
        Object obj = Unset.VALUE;
        switch (id) {
            case 0:
                ComposerAdapter scope2 = (ComposerAdapter) scope;
                int value2 = (Integer) value;
                // The low bits of value decide the isActive arguments: 2 gives (0, false), 3 gives
                // (1, true) and 0 gives (0, true).
                int i = value2 & 1;
                if ((value2 & 3) != 2) {
                    z = true;
                }
                if (scope2.isActive(i, z)) {
                    int id2 = screenController.controller.settings.id;
                    boolean changed = scope2.isRegistered(screenController);
                    Object cached = scope2.getCachedValue();
                    // A provider is rebuilt only when isRegistered reports a change for the host
                    // or the slot holds Unset.VALUE. The three checks use indexes 0, 1 and 2 and
                    // always run in this fixed order.
                    if (changed || cached == obj) {
                        cached = new AnalyticsConsentProvider(screenController, 0);
                        scope2.cacheValue(cached);
                    }
                    Preference analyticsPref = (Preference) cached;
                    boolean changed2 = scope2.isRegistered(screenController);
                    Object cached2 = scope2.getCachedValue();
                    if (changed2 || cached2 == obj) {
                        cached2 = new AnalyticsConsentProvider(screenController, 1);
                        scope2.cacheValue(cached2);
                    }
                    Preference crashPref = (Preference) cached2;
                    boolean changed3 = scope2.isRegistered(screenController);
                    Object cached3 = scope2.getCachedValue();
                    if (changed3 || cached3 == obj) {
                        cached3 = new AnalyticsConsentProvider(screenController, 2);
                        scope2.cacheValue(cached3);
                    }
                    PrivacyScreen.PrivacyToggleSection(null, id2, analyticsPref, crashPref, (Preference) cached3, scope2, 0);
                } else {
                    // When the scope is not active, the update is skipped and no section is drawn.
                    scope2.skipUpdate();
                }
                return Unit.INSTANCE;
            default:
                ComposerAdapter scope3 = (ComposerAdapter) scope;
                ((Integer) value).getClass();
                screenController.renderContent(CalendarUtils.ofIndex(1), scope3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets id to 1 whatever the second argument is, which selects the rendering branch.
     */
    public PrivacyToggleHandler(ScreenController host, int id) {
        this.id = 1;
        this.host = host;
    }
}
