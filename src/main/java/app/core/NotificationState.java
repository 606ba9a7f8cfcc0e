package app.core;

/**
 * The notification dots feature as its onboarding and preview see it: the dots manager (whose
 * context opens the notification settings) and the app repository that the preview card finds a
 * messaging app in.
 */
public final class NotificationState {
    public final NotificationDotsManager manager;
    public final AppRepository dispatcher;
    /** Whether the launcher's notification features are on, as the onboarding dialogs read it (the dots setting). */
    public final NotificationSettings settings = new NotificationSettings();

    public NotificationState(NotificationDotsManager manager, AppRepository dispatcher) {
        this.manager = manager;
        this.dispatcher = dispatcher;
        this.settings.notificationsEnabled = manager.isNotificationDotsEnabled();
    }

    /** Turns the launcher's notification features (the dots setting) on or off (the onboarding dialogs' buttons). */
    public void setNotificationsEnabled(boolean enabled) {
        settings.notificationsEnabled = enabled;
        manager.prefs.edit().putBoolean(NotificationDotsManager.NOTIFICATION_DOTS_KEY, enabled).apply();
    }

    /**
     * A compiled suspend step that the onboarding controller hands on (NotificationOnboardingController.handleSuspend);
     * no file shows one, so it ends at once.
     */
    public Object process(AccessibilityNode node, Continuation2 continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /** process as its resumed frame re-enters it (NotificationStateContinuation). */
    public Object invoke(AccessibilityNode node, Continuation2 continuation) {
        return process(node, continuation);
    }

    /** The context that the feature's dialogs open in: the dots manager's (NotificationBrokenDialog). */
    public android.content.Context getContext() {
        return manager.context;
    }

    /** The app's dialog host (the container's DialogHost), that the feature's dialogs are shown through. */
    public DialogHost getHost() {
        return (DialogHost) org.koin.java.KoinJavaComponent.get(DialogHost.class);
    }

    /**
     * The onboarding's stop check (NotificationBrokenDialog.onStopCheck). No file shows what it checks (a guess, BRIEF
     * decision 5): nothing.
     */
    public void onStopCheck() {
    }
}
