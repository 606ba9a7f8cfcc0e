package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A lambda class that the app's code builds with a kind (decompiled: one class for several small
 * lambdas). Kind 11 is the remote font downloader's cache (FontCacheLoader.cache): its state is the map
 * of the downloads in flight, one per font.
 */
public final class AnalyticsClickListener implements Runnable {
    public final int kind;
    public final Object state;

    public AnalyticsClickListener(int kind) {
        this.kind = kind;
        this.state = kind == 11 ? new ConcurrentHashMap<>() : null;
    }

    /** A kind that captured target (kind 4: the advanced settings' privacy settings row, target the screen). */
    public AnalyticsClickListener(int kind, Object target) {
        this.kind = kind;
        this.state = target;
    }

    /**
     * The row's click (kind 4): opens the privacy settings page (PrivacyPageAction's overview) over the container's
     * consent, usage report and the screen's preferences. The other kinds are not clicks and run nothing.
     */
    @Override
    public void run() {
        if (kind == 4) {
            PrivacyController controller = PrivacyController.fromContainer(((AdvancedSettingsScreen) state).preferences);
            new DialogDispatcher().dispatch(new PrivacyPageAction(controller, 5));
        }
    }
}
