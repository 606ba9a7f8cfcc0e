package app.core;

/**
 * The Pro licence state (the launcher state, OnboardingRepository) that features ask before they offer their Pro-only parts (settings toggles, fonts,
 * pro help rows, the media section, hidden apps): one reading of the purchase state that the billing side
 * reports, under the name each caller gives it. Until the store reports Pro as bought (the billing stand-in
 * never does), the state is the unpaid one: Pro is not enabled, its features are not available, the user
 * is no new Pro user and nothing is locked or shown that Pro unlocks.
 */
public class LauncherSettingsHolder implements OnboardingRepository, DockSource, BillingSource {

    /** One reading of the licence state. */
    public static class State {
        /** Pro is active. */
        public final boolean enabled;
        /** Pro's features are available. */
        public final boolean available;
        /** Pro was bought recently (a new Pro user). */
        public final boolean isNewInstall;
        public final boolean locked;
        /** Hidden apps are shown (a Pro feature). */
        public final boolean showHidden;

        public State(boolean enabled, boolean available, boolean isNewInstall, boolean locked, boolean showHidden) {
            this.enabled = enabled;
            this.available = available;
            this.isNewInstall = isNewInstall;
            this.locked = locked;
            this.showHidden = showHidden;
        }

        /** Widgets may be stacked (WidgetCreator): one of Pro's features. */
        public boolean getWidgetStackingEnabled() {
            return available;
        }
    }

    /** The state without a licence. */
    public static final State UNPAID = new State(false, false, false, false, false);

    /** The state with Pro bought: enabled and available, hidden apps shown. When it was bought is not known here. */
    public static final State PAID = new State(true, true, false, false, true);

    private final BillingRepository billing;

    /** The listeners that hear a change of the state: the purchase state that the billing side reports. */
    public final ListenerList<OnboardingEventListener> observers = new ListenerList<>();

    public LauncherSettingsHolder(BillingRepository billing) {
        this.billing = billing;
        if (billing instanceof dralalio.launcher.niagarald.ProStatusProvider) {
            ((dralalio.launcher.niagarald.ProStatusProvider) billing).register((CompletionListener) this::onPurchaseStateChanged);
        }
    }

    /** The state changes only with a purchase: its listeners hear each one that the billing side reports. */
    @Override
    public void register(OnboardingEventListener listener) {
        observers.add(listener);
    }

    private void onPurchaseStateChanged() {
        SettingsChangeEvent event = new SettingsChangeEvent(isPaid(), false, false);
        for (Object listener : new java.util.ArrayList<>(observers.items)) {
            ((OnboardingEventListener) listener).onStateChanged(event);
        }
    }

    /** Whether the app list offers the private space row: where the device has a private space. */
    @Override
    public boolean isPrivateSpaceEnabled() {
        return FeatureFlags.privateSpaceAvailable;
    }

    public State getState() {
        return isPaid() ? PAID : UNPAID;
    }

    /** Whether the billing side reports Pro as bought. */
    protected final boolean isPaid() {
        return billing.getPurchaseState() == PurchasedState.INSTANCE;
    }

    /** The purchase status as the onboarding paywall asks it (BillingSource): active while Pro is bought. */
    @Override
    public BillingStatus currentStatus() {
        return new BillingStatus(isPaid());
    }

    @Override
    public State currentSettings() {
        return getState();
    }

    public State getSettings() {
        return getState();
    }

    public State settings() {
        return getState();
    }

    public State getDeviceInfo() {
        return getState();
    }

    public State getFontSettings() {
        return getState();
    }

    /**
     * The licence state as the settings migration reads it from the ClockSource it is handed out as (MigrationStep 25:
     * whether Pro is enabled picks the onboarding flag it sets).
     */
    public State getClock() {
        return getState();
    }

    public State getFeatureState() {
        return getState();
    }

    public State deviceState() {
        return getState();
    }
}
